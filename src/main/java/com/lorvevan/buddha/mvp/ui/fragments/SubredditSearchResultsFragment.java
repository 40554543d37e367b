/*
 * Shows subreddit search results in a list that can be pulled to refresh and loads more as it
 * scrolls, with an injected SearchPresenter doing the work. onCreate first injects the
 * dependencies from the component that buildComponent makes, then hands the search string from the
 * arguments to the presenter on a fresh start. onCreateView binds the views and attaches the
 * adapter and the refresh and scroll listeners. onActivityCreated starts the first load when the
 * adapter is empty. The presenter then calls back through the SearchResultsView methods to clear
 * or append subreddits, show messages and turn the refresh indicator on or off.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Subreddit;

import nz.bradcampbell.compartment.PresenterControllerFragment;

import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.ComponentProvider;
import unnamed.DaggerFragmentComponent;
import unnamed.DataStore;
import unnamed.EndlessScrollListener;
import unnamed.ErrorHandler;
import unnamed.FragmentComponent;
import unnamed.FragmentModule;
import unnamed.PresenterModule;
import unnamed.RefreshListeners;
import unnamed.RefreshRunnables;
import unnamed.SearchPresenter;
import unnamed.SearchResultsView;
import unnamed.SubredditsAdapter;

public class SubredditSearchResultsFragment extends PresenterControllerFragment
        implements SearchResultsView {

    @Inject
    public SearchPresenter searchPresenter;
    @Inject
    public RedditClient redditClient;
    @Inject
    public DataStore dataStore;
    @Inject
    public SubredditsAdapter subredditsAdapter;

    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.list_subreddits)
    RecyclerView subredditsListView;

    private EndlessScrollListener scrollListener;

    /**
     * The "search_string" key must match the key that onCreate reads back from the arguments.
     */
    public static Fragment newInstance(String searchString) {
        SubredditSearchResultsFragment fragment = new SubredditSearchResultsFragment();
        Bundle args = new Bundle();
        args.putString("search_string", searchString);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads through the presenter's loadResults, whereas the first load and the scroll path call
     * loadMore.
     */
    public static void handleRefresh(SubredditSearchResultsFragment fragment) {
        fragment.fetchResults();
    }

    public static void showRefreshing(SubredditSearchResultsFragment fragment) {
        fragment.setRefreshIndicatorOn();
    }

    private void setRefreshIndicatorOn() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void fetchResults() {
        searchPresenter.loadResults();
    }

    /**
     * Casts the application to ComponentProvider and the component it provides to componentClass;
     * if either cast does not hold, a ClassCastException is thrown.
     */
    protected <C> C getComponent(Class<C> componentClass) {
        return componentClass.cast(((ComponentProvider) getActivity().getApplication()).provideComponent());
    }

    @Override
    public void clearSubreddits() {
        subredditsAdapter.clear();
    }

    /**
     * The toast is always shown, with duration passed straight to Toast. The exception goes to
     * ErrorHandler only when reportError is true and e is non-null.
     */
    @Override
    public void showMessage(int duration, String message, boolean reportError, Exception e) {
        Toast.makeText(getActivity(), message, duration).show();
        if (reportError && e != null) {
            ErrorHandler.handle(getActivity(), e);
        }
    }

    @Override
    public void showSubreddits(List<Subreddit> subreddits) {
        subredditsAdapter.addSubreddits(subreddits);
    }

    /**
     * Posts a runnable to the layout's queue rather than calling setRefreshing directly, so the
     * indicator turns on later; stopRefreshing, by contrast, takes effect at once.
     */
    @Override
    public void startRefreshing() {
        swipeRefreshLayout.post(RefreshRunnables.create(this));
    }

    @Override
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds the Dagger component from the application's AppComponent and from modules that wrap
     * the current activity, so getActivity must be non-null when this runs.
     */
    protected FragmentComponent buildComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(getComponent(AppComponent.class))
                .activityModule(new ActivityModule(getActivity()))
                .fragmentModule(new FragmentModule(getActivity()))
                .presenterModule(new PresenterModule())
                .build();
    }

    @Override
    protected Object e() {
        return buildComponent();
    }

    /**
     * When the adapter already holds subreddits, nothing is loaded again; otherwise the indicator
     * turns on and the first page is requested.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (subredditsAdapter.getSubreddits().isEmpty()) {
            startRefreshing();
            searchPresenter.loadMore();
        }
    }

    /**
     * Injection must come before any use of searchPresenter or subredditsAdapter. A null
     * savedInstanceState marks a fresh creation, so a recreated fragment does not issue the search
     * again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FragmentComponent) j()).inject(this);

        if (savedInstanceState == null) {
            String searchString = getArguments().getString("search_string");
            searchPresenter.search(searchString);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_subreddit_search_results, container, false);
        // Binding must happen before the view fields below are used; until then they are null.
        ButterKnife.bind(this, v);

        subredditsListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        subredditsListView.setAdapter(subredditsAdapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(RefreshListeners.create(this));

        // Pages are requested only when the adapter holds at least one subreddit, so scroll events
        // on an empty list trigger no paging while the first load is still pending.
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (subredditsAdapter.getSubreddits() != null && subredditsAdapter.getSubreddits().size() > 0)
                    searchPresenter.loadMore();
            }

        };

        subredditsListView.addOnScrollListener(scrollListener);

        return v;
    }
}
