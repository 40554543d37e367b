/*
 * Shared base for activities: onCreate sets the main layout, builds an ActivityComponent from the
 * application's AppComponent and this activity, injects the reddit client, bus and user-context
 * factory, then looks up and configures the content frame and draggable view. Subclasses reach the
 * component through provideComponent or getActivityComponent, both of which return null until
 * onCreate has run.
 */
package com.lorvevan.buddha.mvp.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.github.pedrovgs.DraggableView;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.ui.application.BuddhaApplication;
import com.lorvevan.buddha.mvp.ui.fragments.NavigationDrawerFragment;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;

import unnamed.UserContextFactory;
import unnamed.ActivityComponent;
import unnamed.ActivityModule;
import unnamed.DaggerActivityComponent;
import unnamed.AppComponent;
import com.squareup.otto.Bus;
import unnamed.ComponentProvider;

public abstract class BaseActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks, ComponentProvider {
    @Inject public RedditClient redditClient;

    @Inject public Bus bus;
    @Inject public UserContextFactory userContextFactory;

    private ActivityComponent activityComponent;
    public FrameLayout contentFrame;
    public DraggableView draggableView;

    private boolean visible;

    private android.support.v4.app.FragmentManager supportFragmentManager;

    @Override
    public Object provideComponent() {
        return getActivityComponent();
    }

    public boolean isVisible() {
        return visible;
    }

    public android.support.v4.app.FragmentManager getCachedFragmentManager() {
        return supportFragmentManager;
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public Bus getBus() {
        return bus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The casts require the Application to be a BuddhaApplication whose obtainComponent
        // returns an AppComponent; otherwise a ClassCastException is thrown here.
        this.activityComponent = DaggerActivityComponent.builder()
                .appComponent((AppComponent) ((BuddhaApplication) getApplication()).obtainComponent())
                .activityModule(new ActivityModule(this))
                .build();

        // redditClient, bus and userContextFactory stay null until this call.
        this.activityComponent.inject(this);

        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // activity_main must contain draggableView; if it is absent, findViewById returns null and
        // the next line throws.
        draggableView = (DraggableView) findViewById(R.id.draggableView);
        draggableView.setHorizontalAlphaEffectEnabled(false);
        draggableView.setClickToMaximizeEnabled(true);
        draggableView.setTouchEnabled(true);

        // Cached here so getCachedFragmentManager returns it; it is null before onCreate.
        supportFragmentManager = getSupportFragmentManager();
    }
}
