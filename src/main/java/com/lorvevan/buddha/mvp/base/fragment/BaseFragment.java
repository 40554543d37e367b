/*
 * Base fragment that builds a FragmentComponent from the application-level AppComponent and its
 * host activity in onCreate, injects the reddit client and bus, and keeps itself registered on the
 * bus only while resumed. Subclass @Subscribe methods therefore receive events only between
 * onResume and onPause.
 */
package com.lorvevan.buddha.mvp.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;

import unnamed.ActivityModule;
import unnamed.FragmentComponent;
import unnamed.FragmentModule;
import unnamed.DaggerFragmentComponent;
import unnamed.AppComponent;
import com.squareup.otto.Bus;
import unnamed.ComponentProvider;

public class BaseFragment extends Fragment {
    @Inject public RedditClient redditClient;
    @Inject public Bus bus;

    protected AppComponent appComponent;
    public FragmentComponent fragmentComponent;

    protected <C> C getComponent(Class<C> daggerComponentClass) {
        // Needs getActivity to be non-null, so the fragment must be attached; the Application must
        // implement ComponentProvider.
        return daggerComponentClass.cast(((ComponentProvider)getActivity().getApplication()).provideComponent());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

        fragmentComponent.inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume; Otto rejects unregistering an
        // object whose subscriber methods are not registered, so the two calls must stay balanced.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }
}
