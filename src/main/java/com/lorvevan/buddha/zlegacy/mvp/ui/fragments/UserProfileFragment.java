/*
 * Shows one kind of a user's public contributions, with the kind and the user taken from the
 * arguments, in a refreshable, endlessly scrolling list. The fragment is retained and starts the
 * fetch in onCreate, before any view exists. The presenter then reports back through the
 * HistoryView methods, which fill or clear the adapter and toggle the spinner. Each new view gets
 * a fresh adapter that takes over the items already loaded; scrolling to the end calls subscribe
 * again, and pulling down calls loadHistory.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.PublicContribution;

import unnamed.BaseFragment;
import unnamed.ContributionListAdapter;
import unnamed.EndlessScrollListener;
import com.squareup.otto.Bus;
import unnamed.HistoryPresenter;
import unnamed.InjectableHost;

public class UserProfileFragment
        extends BaseFragment
        implements InjectableHost,HistoryPresenter.HistoryView{

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;


    private String contributionType;
    private ContributionListAdapter adapter;
    private EndlessScrollListener scrollListener;
    private String username;

    @Inject
    public RedditClient client;

    @Inject
    public Bus bus;

    @Inject
    public HistoryPresenter presenter;

    public static Fragment newInstance(String username, String contributionType) {
        Bundle args = new Bundle();
        args.putString("public_contribution_type", contributionType);
        args.putString("username", username);

        Fragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes. onCreate then does not run again, so
        // the history fetch below is not repeated; an instance restored after process death
        // fetches it again.
        setRetainInstance(true);
        // Without arguments both fields stay null and are passed to the presenter as null.
        if (getArguments() != null) {
            contributionType =  getArguments().getString("public_contribution_type");
            username = getArguments().getString("username");
        }

        // The view is set before fetchHistory and subscribe, so any callback they trigger has a
        // target, even though the views and adapter do not exist yet at this point.
        presenter.setHistoryView(this);
        presenter.fetchHistory(contributionType, username);
        presenter.subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        ButterKnife.bind(this, view);


        // Built again for each view, so it holds the current activity; items already loaded are
        // carried over.
        List<PublicContribution> loaded = adapter == null ? null : adapter.getContributions();
        adapter = new ContributionListAdapter(getActivity(), bus, client);
        if (loaded != null) {
            adapter.addContributions(loaded);
        }

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        historyRecyclerView.setAdapter(adapter);

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(() -> reload());
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        setupScrollListener();

        return view;
    }

    private void reload() {
        // Uses the same type and user as the first fetch; the refresh spinner is hidden only when
        // the presenter calls hideProgress.
        presenter.loadHistory(contributionType, username);
    }

    private void setupScrollListener() {
        scrollListener = new EndlessScrollListener() {
            @Override
            public void loadNextPage() {
                List<PublicContribution> contributionList = adapter.getContributions();
                // More is requested only after at least one contribution is shown, so scroll
                // events on an empty list do not call subscribe again.
                if(contributionList != null && contributionList.size() > 0){
                    presenter.subscribe();
                }
            }
        };

        historyRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void showHistory(List<? extends PublicContribution> contributions) {
        // Appends rather than replaces; a caller that wants a fresh list calls clearHistory first.
        adapter.addContributions((List<PublicContribution>) contributions);
    }

    @Override
    public void clearHistory() {
        adapter.clearContributions();
    }

    private void showRefreshing(){
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showProgress() {
        // The null check covers calls that arrive before onCreateView, since the first fetch
        // starts in onCreate while swipeRefreshLayout is still unbound.
        if (swipeRefreshLayout != null) swipeRefreshLayout.post(this::showRefreshing);
    }

    private void hideRefreshing(){
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideProgress() {
        // Posted to the same view queue as showProgress, so a stop runs after any start that was
        // queued earlier, and the two stay in order.
        swipeRefreshLayout.post(this::hideRefreshing);
    }

}
