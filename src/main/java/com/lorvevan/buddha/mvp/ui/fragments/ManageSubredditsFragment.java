/*
 * Shows the user's subscribed subreddits in a list and keeps that list in step with a background
 * loader and with bus events. onCreateView binds the views, injects the adapter, starts the first
 * SubredditsLoaderTask, and wires up pull-to-refresh, the add button and the navigation drawer.
 * Results come back through the bus as a SubredditsDownloadedEvent, which fills the adapter.
 * Refresh and login both clear the list and replace the task, and onStop and onStart cancel and
 * restart an interrupted load. The instance is retained, so the task, the adapter and firstLoad
 * survive configuration changes.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.dialogs.SubredditSubscribeDialog;
import com.lorvevan.buddha.mvp.base.fragment.BaseFragment;

import javax.inject.Inject;

import unnamed.AsyncExecutor;
import unnamed.EmptyItem;
import unnamed.SnackbarEvent;
import unnamed.SubredditSubscriptionEvent;
import unnamed.SubredditsAdapter;
import unnamed.SubredditsDownloadedEvent;
import unnamed.SubredditsLoaderTask;
import unnamed.SubredditsTouchCallback;
import unnamed.UserLoggedInEvent;
import com.squareup.otto.Subscribe;

public class ManageSubredditsFragment extends BaseFragment
{
    /**
     * Takes no arguments because the fragment reads nothing from a bundle.
     */
    public static Fragment newInstance() {
        return new ManageSubredditsFragment();
    }

    @Bind(R.id.list_subreddits)
    RecyclerView subredditsRecyclerView;

    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @Inject
    public SubredditsAdapter adapter;

    @Bind(R.id.fab)
    FloatingActionButton fab;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private NavigationDrawerFragment drawerFragment;

    private SubredditsLoaderTask subredditsTask;

    /**
     * Guards the one-time load in onCreateView; every later task is created by onStart, by the
     * refresh listener or by userLoggedIn.
     */
    private boolean firstLoad = true;

    /**
     * Any SnackbarEvent on the bus appears as a short Snackbar in the coordinator layout. An
     * action button is added only when the event carries a listener, so text-only messages show no
     * action.
     */
    @Subscribe
    public void displaySnackBarMessage(SnackbarEvent event)
    {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, event.getText(), Snackbar.LENGTH_SHORT);
        if (event.getActionListener() != null) {
            snackbar.setAction(event.getActionText(), event.getActionListener());
        }
        snackbar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Retaining the instance is what lets firstLoad stay false and lets subredditsTask keep
        // pointing at the running load across a rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.fragment_manage_subreddits, container, false);


        ButterKnife.bind(this, v);

        // Must run before setAdapter below, which hands the injected adapter to the list.
        component.inject(this);

        // The task is retained with the fragment, so only start it on the first view creation
        if (firstLoad) {
            firstLoad = false;
            subredditsTask = new SubredditsLoaderTask(getActivity(), redditClient, this.bus, "subscriber");
            AsyncExecutor.execute(subredditsTask);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        subredditsRecyclerView.setLayoutManager(layoutManager);

        subredditsRecyclerView.setAdapter(adapter);

        SubredditsTouchCallback callback = new SubredditsTouchCallback(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);

        itemTouchHelper.attachToRecyclerView(subredditsRecyclerView);



        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // When the pull gesture started this call, the layout is already
                        // refreshing and the check skips it; subredditsDownloaded turns the
                        // spinner off again.
                        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }

                        // Empty the list before reloading the subscribed subreddits
                        int oldDataListSize = adapter.getDataSize();
                        adapter.clearData();
                        // The size is read before clearing, because reading it afterwards would
                        // give zero; with 12 rows, the adapter is cleared and then told that rows
                        // 0 through 11 were removed.
                        adapter.notifyItemsRemoved(0, oldDataListSize);

                        // An AsyncTask can only be executed once, so a new task is always built
                        // here; a task that is still pending or running is cancelled first, so it
                        // does not keep loading alongside the new one.
                        if (subredditsTask.getStatus() == AsyncTask.Status.FINISHED) {
                            subredditsTask =
                                    new SubredditsLoaderTask(getActivity(), redditClient, bus, "subscriber");

                        } else {
                            subredditsTask.cancel(true);
                            subredditsTask =
                                    new SubredditsLoaderTask(getActivity(), redditClient, bus, "subscriber");
                        }

                        AsyncExecutor.execute(subredditsTask);
                    }
                }
        );

        // The button opens the subscribe dialog. Any dialog already registered under the same tag
        // is removed in the same transaction, so the new one takes its place.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentTransaction ft = getFragmentManager().beginTransaction();

                Fragment fragment = (getFragmentManager().findFragmentByTag(SubredditSubscribeDialog.class.getName()));
                if (fragment != null) {
                    ft.remove(fragment);
                }
                SubredditSubscribeDialog.newInstance().show(ft, SubredditSubscribeDialog.class.getName());
            }
        });

        // Requires the activity layout to contain fragment_drawer, holding a
        // NavigationDrawerFragment, and drawer_layout. setUp gets a null toolbar.
        drawerFragment = (NavigationDrawerFragment)
                getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        drawerFragment.setUp(
                R.id.fragment_drawer,
                (DrawerLayout) getActivity().findViewById(R.id.drawer_layout),
                null);



        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load that onStop cancelled starts again, as firstLoad no longer starts one.
        if (subredditsTask != null && subredditsTask.isCancelled()) {
            subredditsTask = new SubredditsLoaderTask(getActivity(), redditClient, bus, "subscriber");
            AsyncExecutor.execute(subredditsTask);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a running task is cancelled, so onStart, which checks isCancelled, restarts just
        // the load that was interrupted here.
        if (subredditsTask != null && subredditsTask.getStatus() == AsyncTask.Status.RUNNING) {
            subredditsTask.cancel(true);
        }
    }



    /**
     * On success, only the SUBCRIBE action changes the list: add returns the new row's position,
     * and the list scrolls to it. A failure shows a toast built from the lower-cased action name,
     * so a failed SUBCRIBE reads "Failed to subcribe, sorry :(".
     */
    @Subscribe
    public void subredditSubsribedTo(SubredditSubscriptionEvent e) {

        if (e.isSuccessful()) {
            if (e.getAction() == SubredditSubscriptionEvent.Action.SUBCRIBE)
            {
                int position = adapter.add(e.getSubreddit());
                subredditsRecyclerView.smoothScrollToPosition(position);
            }
        } else {
            Toast.makeText(getActivity(), "Failed to " + e.getAction().toString().toLowerCase()
                    + ", sorry :(", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void subredditsDownloaded(final SubredditsDownloadedEvent e) {
        // The subreddits are appended and then one EmptyItem is added as the last row. The insert
        // notice starts at 0 and covers only the downloaded count, so 25 subreddits give
        // notifyItemsInserted(0, 25); this expects the list to have been empty before.
        adapter.addAll(e.getSubreddits());
        adapter.add(new EmptyItem());

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        adapter.notifyItemsInserted(0, e.getSubreddits().size());
    }



    /**
     * Repeats the refresh listener's steps: show the spinner, empty the list and replace the
     * loader, so the list is reloaded for the user who just logged in.
     */
    @Subscribe
    public void userLoggedIn(UserLoggedInEvent e)
    {
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        int oldDataListSize = adapter.getDataSize();
        adapter.clearData();
        adapter.notifyItemsRemoved(0, oldDataListSize);

        if (subredditsTask.getStatus() == AsyncTask.Status.FINISHED) {
            subredditsTask =
                    new SubredditsLoaderTask(getActivity(), redditClient, bus, "subscriber");

        } else {
            subredditsTask.cancel(true);
            subredditsTask =
                    new SubredditsLoaderTask(getActivity(), redditClient, bus, "subscriber");
        }

        AsyncExecutor.execute(subredditsTask);
    }
}
