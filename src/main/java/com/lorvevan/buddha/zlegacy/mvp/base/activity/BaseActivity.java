/*
 * Base activity that records the current theme, inflates the layout whose id a subclass puts in
 * layoutResId, and wires the navigation drawer fragment and the draggable view from that layout.
 * Subclasses must assign layoutResId before calling super.onCreate, because setContentView reads
 * it there. onResume compares the theme recorded at creation with the current theme mode and
 * recreates the activity when they differ. Dagger-injected services are exposed to subclasses and
 * fragments through public fields and getters.
 */
package com.lorvevan.buddha.zlegacy.mvp.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.github.pedrovgs.DraggableView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.ScopedAppActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NavigationDrawerLegacyRiptideFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

import unnamed.AuthManager;
import unnamed.Cache;
import com.squareup.otto.Bus;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ShareNavigation;
import unnamed.ThemeAttrs;
import unnamed.ThemeUtils;
import androidx.fragment.app.FragmentManager;

/**
 * Implements HasSupportFragmentInjector so that fragments hosted here can obtain their Dagger
 * injector from this activity.
 */
public abstract class BaseActivity extends ScopedAppActivity
        implements NavigationDrawerLegacyRiptideFragment.NavigationDrawerCallbacks, HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public FirebaseAnalytics firebaseAnalytics;
    @Inject
    public Cache defaultSubreddits;
    @Inject
    public RedditClient redditClient;
    @Inject
    public Bus bus;
    @Inject
    public AuthManager authManager;

    public FrameLayout contentFrame;
    private NavigationDrawerLegacyRiptideFragment navigationDrawerFragment;
    private FragmentManager toolbarHolder;
    protected DraggableView draggableView;
    public int layoutResId;

    private boolean drawerOpen;
    /**
     * Set in onCreate and read in onResume. Because recreate() runs onCreate again, the value is
     * refreshed after each recreation.
     */
    private int themeResId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate so that onResume compares against the theme that was
        // active when this instance was built.
        int currentTheme = ThemeUtils.getTheme(this);
        themeResId = currentTheme;
        super.onCreate(savedInstanceState);
        // The chosen layout must contain navigation_drawer, navigation_drawer_layout,
        // content_frame and draggable_view. If navigation_drawer or draggable_view is absent, the
        // lookup returns null and the next call on it throws NullPointerException.
        setContentView(layoutResId);
        // Set up the drawer.
        navigationDrawerFragment = (NavigationDrawerLegacyRiptideFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
        navigationDrawerFragment.setUpDrawer(R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.navigation_drawer_layout), null);

        contentFrame = findViewById(R.id.content_frame);
        draggableView = findViewById(R.id.draggable_view);

        draggableView.setHorizontalAlphaEffectEnabled(false);
        draggableView.setClickToMaximizeEnabled(true);
        draggableView.setTouchEnabled(true);

        // The support FragmentManager is stored once here and handed to subclasses through
        // getToolbarHolder().
        toolbarHolder = getSupportFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A theme change made while the activity was paused, for example in another screen, is
        // applied by rebuilding this activity when it returns to the foreground.
        if (themeResId != ThemeAttrs.getThemeMode(this)) {
            recreate();
        }
    }

    /**
     * Logs a VIEW_ITEM_LIST event whose category is prefixed with "Activity - ". For example,
     * "Popular" is logged as "Activity - Popular".
     */
    protected void logViewItemList(final String category) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Activity - " + category);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params);
    }

    /**
     * Returns the injected dispatcher, which Dagger's support fragment injection uses to inject
     * this activity's fragments.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    public boolean isDrawerOpen() {
        return drawerOpen;
    }

    protected FragmentManager getToolbarHolder() {
        return toolbarHolder;
    }

    public RedditClient getRedditClient() {
        return redditClient;
    }

    public Bus getBus() {
        return bus;
    }

    /**
     * Wraps the share intent in a system chooser that shows the title from shareInfo, so the user
     * picks the target app on each share.
     */
    protected void shareContent(ShareNavigation shareInfo) {
        startActivity(Intent.createChooser(shareInfo.getShareIntent(), shareInfo.getChooserTitle()));
    }

}
