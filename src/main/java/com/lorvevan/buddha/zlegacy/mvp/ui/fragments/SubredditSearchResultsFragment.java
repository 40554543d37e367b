/*
 * Lists subreddits that match a search query, with pull-to-refresh and endless scrolling, and
 * receives the presenter's results through the SubredditLoadCallback methods. The query arrives in
 * the arguments, and the search starts in onCreate only on a fresh start. onCreateView then binds
 * this fragment to the presenter and wires up the list, refresh and scroll listeners. The
 * presenter, adapter and bus are injected fields and must be set before onCreate, which already
 * calls the presenter.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;

import unnamed.ErrorReporter;
import unnamed.EndlessScrollListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import unnamed.InjectableHost;
import unnamed.SnackbarMessage;
import unnamed.SubredditListPresenter;
import unnamed.SubredditLoadCallback;
import unnamed.SubredditSearchResultAdapter;

public class SubredditSearchResultsFragment
        extends Fragment
        implements InjectableHost, SubredditLoadCallback {

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.rv)
    RecyclerView subredditsListView;

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;


    private EndlessScrollListener scrollListener;

    @Inject
    public RedditClient client;

    @Inject
    public Bus bus;

    @Inject
    public SubredditListPresenter presenter;

    @Inject
    public SubredditSearchResultAdapter adapter;

    public static Fragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("search_string", query);

        Fragment fragment = new SubredditSearchResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when there is no saved state, so recreating the fragment does not start the
        // same search a second time.
        if (savedInstanceState == null) {
            String query = getArguments().getString("search_string");
            presenter.searchSubreddits(query);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subreddit_list, container, false);
        ButterKnife.bind(this, view);
        // Registers this fragment as the callback target, so from here on onStarted,
        // onSubredditsLoaded and the other callbacks can update the adapter and the spinner.
        presenter.bindView(this);

        subredditsListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        subredditsListView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // Pulling down only calls presenter.reset(); what reloads, and when the spinner stops,
        // depends on the callbacks the presenter makes afterwards.
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());


        scrollListener = new EndlessScrollListener() {
            @Override
            public void loadNextPage() {
                List<Subreddit> subredditList = adapter.getItems();
                // The next page is requested only once the list holds at least one item, so scroll
                // events on an empty list trigger no extra requests.
                if(subredditList != null && subredditList.size() > 0){
                    presenter.subscribeResults();
                }
            }
        };

        subredditsListView.addOnScrollListener(scrollListener);

        return view;
    }

    private void refresh() {
        presenter.reset();
    }


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When nothing has been loaded yet, this turns the spinner on and subscribes to the
        // presenter's results; a list that already has items is left as it is.
        if(adapter.getItems().isEmpty())
        {
            onComplete();
            presenter.subscribeResults();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void displaySnackBarMessageEvent(SnackbarMessage snackbarMessage) {
        // Anchored to the view found under R.id.coordinatorLayout in this fragment's view.
        // getView() is non-null here because the bus is registered only between onResume and
        // onPause. The action button is added only when a listener is supplied.
        Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.coordinatorLayout), snackbarMessage.getMessage(), Snackbar.LENGTH_LONG);
        if (snackbarMessage.getActionListener() != null) {
            snackbar.setAction(snackbarMessage.getActionText(), snackbarMessage.getActionListener());
        }
        snackbar.show();
    }

    @Override
    public void onSubredditsLoaded(List<Subreddit> subs) {
        adapter.addItems(subs);
    }

    @Override
    public void onStarted() {
        // Starting a load empties the list first, so items from an earlier query do not remain
        // above the new results.
        adapter.clearItems();
    }

    private void showRefreshing(){
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onComplete() {
        // Posted to the view's message queue, so setRefreshing(true) runs on the UI thread after
        // the current pass, even when this is called before layout.
        swipeRefreshLayout.post(this::showRefreshing);
    }

    @Override
    public void onCancelled() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int duration, String errorMessage, boolean report, Exception ex) {
        // duration goes straight to Toast, so callers pass Toast.LENGTH_SHORT or LENGTH_LONG. The
        // exception is reported only when report is true and ex is non-null.
        Toast.makeText(getActivity(), errorMessage, duration).show();
        if (report && ex != null) {
            ErrorReporter.report(ex);
        }
    }

}
