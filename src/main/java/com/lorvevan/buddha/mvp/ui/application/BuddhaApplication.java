/*
 * Holds one process-wide dependency component and a lazily created analytics tracker for the app.
 * onCreate stores this instance in a static field, builds the component from it, and injects the
 * account store into this object. initComponent, the component getters and getTracker therefore
 * depend on onCreate having run first. getTracker tags the tracker it returns with a hash of the
 * current username, and reports any failure in doing so through that same tracker.
 */
package com.lorvevan.buddha.mvp.ui.application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.lorvevan.buddha.R;

import java.security.MessageDigest;

import javax.inject.Inject;

import nz.bradcampbell.compartment.ComponentCacheApplication;

import unnamed.Account;
import unnamed.AccountStore;
import unnamed.AppComponent;
import unnamed.ApplicationComponent;
import unnamed.ComponentProvider;

public class BuddhaApplication extends ComponentCacheApplication implements ComponentProvider {

    /**
     * Set in onCreate just before initComponent reads it; if initComponent ran before onCreate, it
     * would pass null to the factory.
     */
    private static BuddhaApplication instance;
    /**
     * Static, so getComponent, obtainComponent and provideComponent hand every caller the same
     * object until initComponent replaces it.
     */
    private static ApplicationComponent component;

    private Tracker tracker;

    public static void initComponent() {
        component = AppComponent.Factory.create(instance);
    }

    @Override
    public Object provideComponent() {
        return getComponent();
    }

    /**
     * Filled by component.inject in onCreate. getTracker dereferences it, so it must not be called
     * before onCreate has finished.
     */
    @Inject public AccountStore accountStore;

    /**
     * Returns lowercase hex with two digits per byte, so the 16-byte MD5 gives 32 characters. The
     * bytes use the platform default charset, and a null text throws.
     */
    public String md5(String text) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(text.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuffer hexString = new StringBuffer();
        for (byte aDigest : digest) {
            hexString.append(String.format("%02x", 0xFF & aDigest));
        }
        return hexString.toString();
    }


    public ApplicationComponent obtainComponent() {
        return component;
    }

    /**
     * Synchronized so that threads racing on the first call create only one tracker. On every call
     * the account is read again and "&uid" is reset. If no account is present, any id set by an
     * earlier call stays on the tracker.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.rb_global_tracker);
        }
        try {
            Account account = accountStore.getAccount();
            if (account != null) {
                // The analytics user id is the MD5 hex of the username
                String hash = md5(account.getUsername());
                tracker.set("&uid", hash);
            }
        } catch (Exception e) {
            // Any exception from the account lookup or the hashing is not rethrown. It is sent as
            // an exception hit described with the current thread's name, and the tracker is still
            // returned.
            tracker.send(new HitBuilders.ExceptionBuilder()
                    .setDescription(
                            new StandardExceptionParser(this, null)
                                    .getDescription(Thread.currentThread().getName(), e))
                    .build());
        }
        return tracker;
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must follow the assignment of instance, and must precede inject, which reads the
        // component field.
        initComponent();
        component.inject(this);
    }


}
