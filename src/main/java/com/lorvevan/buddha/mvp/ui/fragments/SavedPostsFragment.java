/*
 * Shows a list of submissions in a pull-to-refresh RecyclerView, with a button for starting a new
 * post. onCreate injects the client, bus and presenter and builds the adapter once. onCreateView
 * binds the views and wires the refresh gesture, the drawer and the button controller.
 * onViewCreated asks the presenter to load, and the presenter's showPosts call fills the adapter
 * and stops the spinner. Between onResume and onPause, bus events refresh the list after a login
 * and hide or restore the button while a video player is open, which is tracked in playerOpen.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.ui.activities.SubmitPostActivity;

import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Submission;

import nz.bradcampbell.compartment.PresenterControllerFragment;

import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.ComponentBuilder2;
import unnamed.ComponentProvider;
import unnamed.DraggableStartEvent;
import com.squareup.otto.Bus;
import unnamed.FabVisibilityController;
import unnamed.FragmentComponent;
import unnamed.FragmentModule;
import unnamed.PostsAdapter;
import unnamed.PostsPresenter;
import unnamed.PostsView;
import com.squareup.otto.Subscribe;
import unnamed.UserLoggedInEvent;
import unnamed.YoutubePlayerClosedEvent;

public class SavedPostsFragment extends PresenterControllerFragment implements PostsView{

    @Inject
    public RedditClient redditClient;

    @Inject public Bus eventBus;
    @Inject public PostsPresenter postsPresenter;

    /**
     * True while the player is open. youtubePlayerOpened sets it and youtubePlayerClosed clears
     * it. onResume reads it so that it does not re-wire a button that is hidden.
     */
    private boolean playerOpen;
    private NavigationDrawerFragment navigationDrawer;
    /**
     * Created in onCreateView for the current button, so it is null until the first view exists,
     * which is why the bus handlers test it.
     */
    private FabVisibilityController fabController;

    @Bind(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @Bind(R.id.posts_list) RecyclerView postsSwipeListView;
    @Bind(R.id.swipe_refresh_container) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.fab)  FloatingActionButton newPostFAB;

    private PostsAdapter postsAdapter;

    public SavedPostsFragment() {
    }

    public static Fragment newInstance() {
        return new SavedPostsFragment();
    }

    /**
     * Class.cast throws ClassCastException if the app component is not an instance of
     * componentClass. The cast of the application throws the same if it is not a
     * ComponentProvider.
     */
    protected <C> C getComponent(Class<C> componentClass) {
        return componentClass.cast((
                (ComponentProvider) getActivity().getApplication())
                .getAppComponent());
    }

    /**
     * Replaces the whole list rather than appending to it, then turns off the indicator that was
     * set in onCreateView or by a pull gesture. An empty list leaves the adapter empty.
     */
    @Override
    public void showPosts(List<Submission> posts) {
        postsAdapter.clear();
        postsAdapter.setPosts(posts);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Needs an attached activity, since both modules and the app component lookup go through
     * getActivity().
     */
    protected FragmentComponent buildFragmentComponent() {
        return ComponentBuilder2.builder()
                .appComponent(getComponent(AppComponent.class))
                .activityModule(new ActivityModule(getActivity()))
                .fragmentModule(new FragmentModule(getActivity()))
                .build();
    }

    /**
     * Each call replaces the button's click listener. The login check runs at click time, so
     * logging in later needs no re-wiring; without an active user context only a snackbar appears.
     * Requires fabController, so it can run only after onCreateView.
     */
    public void setupNewPostButton() {
        fabController.setOnFabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redditClient.hasActiveUserContext()) {
                    Intent i = new Intent(getActivity(), SubmitPostActivity.class);
                    i.putExtra("subreddit", "");
                    getActivity().startActivity(i);
                } else {
                    Snackbar.make(coordinatorLayout,
                            "Please login to do submit a post.",
                            Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * Builds a new component on every call via buildFragmentComponent.
     */
    @Override
    protected Object e() {
        return buildFragmentComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the adapter and playerOpen across configuration changes.
        // That is why the adapter is built only once per instance, also when the system recreates
        // it with saved state after the process was killed.
        setRetainInstance(true);
        ((FragmentComponent) j()).inject(this);

        if (postsAdapter == null) {
            this.playerOpen = false;
            postsAdapter = new PostsAdapter(eventBus, redditClient);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.posts, container, false);
        ButterKnife.bind(this, layout);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                postsPresenter.refreshPosts();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Shows the indicator up front; only showPosts turns it off again.
        swipeRefreshLayout.setRefreshing(true);

        // The retained adapter is attached to each newly inflated list, so the posts survive
        // re-creation of the view.
        postsSwipeListView.setAdapter(postsAdapter);
        postsSwipeListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The drawer fragment must exist in the activity under fragment_drawer; if it is absent,
        // setUp throws NullPointerException.
        navigationDrawer = (NavigationDrawerFragment)
                getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);

        navigationDrawer.setUp(
                R.id.fragment_drawer,
                (DrawerLayout) getActivity().findViewById(R.id.drawer_layout),
                null);

        // A new controller per view binds to the freshly inflated button and replaces any
        // controller that points at the old view.
        fabController = new FabVisibilityController(getActivity(), newPostFAB);

        return layout;
    }


    /**
     * Paired with the register in onResume. Otto rejects unregistering an object that is not
     * registered, so the two calls must stay balanced.
     */
    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);

        if (!playerOpen) {
            setupNewPostButton();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads on first creation and whenever the adapter is empty, as after the process was
        // killed. On re-creation the retained adapter still holds the posts.
        if (savedInstanceState == null || postsAdapter.getItemCount() == 0) {
            postsPresenter.loadPosts();
        }
    }

    @Subscribe
    public void userLoggedIn(UserLoggedInEvent event) {
        postsPresenter.refreshPosts();
    }

    @Subscribe
    public void youtubePlayerClosed(YoutubePlayerClosedEvent event) {
        // Acts only when the button is hidden, so a repeated close event does nothing. Restoring
        // the listener here makes up for the onResume call that skipped it while playerOpen was
        // true.
        if (fabController != null && !fabController.isVisible()) {
            fabController.setVisibility(View.VISIBLE);
            playerOpen = false;
            setupNewPostButton();
        }
    }

    @Subscribe
    public void youtubePlayerOpened(DraggableStartEvent event) {
        // Acts only when the button is visible, so a repeated open event does nothing. The flag
        // then stops onResume from re-wiring the hidden button.
        if (fabController != null && fabController.isVisible()) {
            fabController.setVisibility(View.GONE);
            playerOpen = true;
        }
    }
}
