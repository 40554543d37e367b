/*
 * Sets up the process-wide application object in a fixed order: theme, base setup, a bootstrap
 * step, dependency injection of its own fields, then the connection auth watcher, the mobile ads
 * SDK and a notification channel. The instance and the built component are kept in static fields,
 * so buildAppComponent can rebuild the component later from the stored instance. Activities get
 * their injector through activityInjector, which hands back the dispatcher filled in by injection.
 */
package com.lorvevan.buddha.riptide.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.MobileAds;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

import unnamed.AccountTableManager;
import unnamed.AppBootstrap;
import unnamed.AppComponent;
import unnamed.AppInjector;
import unnamed.ConnectionAuthWatcher;
import unnamed.ThemeUtils;

public class BuddhaApplication extends Application implements HasActivityInjector {
    /**
     * Set in onCreate just before buildAppComponent reads it, and null until then.
     */
    private static BuddhaApplication instance;
    private static AppInjector appComponent;

    @Inject
    public AccountTableManager accountTableManager;

    @Inject
    public ConnectionAuthWatcher connectionAuthWatcher;

    @Inject
    public RedditClient redditClient;

    @Inject
    public DispatchingAndroidInjector<Activity> activityInjector;

    /**
     * Returns null if asked before onCreate has run inject, because the field is only filled by
     * injection.
     */
    @Override
    public AndroidInjector activityInjector() {
        return getActivityInjector();
    }

    /**
     * Reads the static instance, so it must run after onCreate has set it; earlier it passes null
     * to setApplication.
     */
    public static void buildAppComponent() {
        appComponent = AppComponent.builder()
                .setApplication(instance)
                .build();
    }

    @Override
    public void onCreate() {
        ThemeUtils.getTheme(this);
        super.onCreate();
        AppBootstrap.init(this);
        instance = this;
        // The order matters: instance is set first, then the component is built and injected.
        // connectionAuthWatcher is null until inject runs, so start() must come after it.
        buildAppComponent();
        appComponent.inject(this);
        connectionAuthWatcher.start();
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        createNotificationChannel();
    }

    /**
     * On API levels below 26 nothing happens, because notification channels exist only from
     * Android 8.0 on. If the system service can't be obtained, no channel is registered and no
     * error is raised.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Notifications meant for this channel must be posted with this same id string.
            NotificationChannel channel = new NotificationChannel("com.reddit.riptide", name, importance);
            // Register the channel with the system
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public DispatchingAndroidInjector<Activity> getActivityInjector() {
        return activityInjector;
    }

}
