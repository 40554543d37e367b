/*
 * Base dialog fragment that injects a reddit client and bus in onCreate, picks up the
 * application's analytics Tracker, and dismisses itself when a CloseDialogEvent is posted. It is
 * registered on the bus only between onResume and onPause, so an event posted while it is paused
 * does not close it.
 */
package com.lorvevan.buddha.mvp.base.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.gms.analytics.Tracker;
import com.lorvevan.buddha.mvp.ui.application.BuddhaApplication;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;

import unnamed.ActivityModule;
import unnamed.FragmentComponent;
import unnamed.FragmentModule;
import unnamed.DaggerFragmentComponent;
import unnamed.AppComponent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import unnamed.ComponentProvider;
import unnamed.CloseDialogEvent;

public class BaseDialogFragment extends DialogFragment {
    @Inject public RedditClient redditClient;

    @Inject public Bus bus;

    protected AppComponent appComponent;
    protected FragmentComponent fragmentComponent;

    public Tracker tracker;

    protected <C> C getComponent(Class<C> daggerComponentClass) {
        // The component comes from the Application cast to ComponentProvider, not from the
        // activity, and is then cast to the requested class; a mismatch throws ClassCastException.
        return daggerComponentClass.cast(((ComponentProvider)getActivity().getApplication()).provideComponent());
    }

    @Subscribe
    public void closeDialog(CloseDialogEvent event) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appComponent = getComponent(AppComponent.class);
        fragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(getActivity()))
                .fragmentModule(new FragmentModule(getActivity()))
                .build();

        // Injection must finish before onResume, which registers on the bus and would fail on a
        // null bus.
        fragmentComponent.inject(this);
        tracker = ((BuddhaApplication) getActivity().getApplication()).getTracker();
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }
}
