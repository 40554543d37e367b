/*
 * Shows the comment tree of one post in a scrolling list, as the view side of a presenter.
 * onCreate injects dependencies from a component built on top of the application's component. It
 * then passes the post id from the arguments to the presenter and initializes it. onCreateView
 * binds the views, shows the refresh spinner and creates the adapter. onActivityCreated attaches
 * the presenter only after that. The CommentsView methods drive the spinner, the list and error
 * messages. A pull to refresh asks the presenter to reload, and the vote, save and more buttons
 * are wired each time comments are shown.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.pedrovgs.DraggableView;
import com.lorvevan.buddha.R;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Submission;

import nz.bradcampbell.compartment.PresenterControllerFragment;

import terranovaproductions.newcomicreader.FloatingActionMenu;

import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.CommentTree;
import unnamed.CommentVoteHandler;
import unnamed.CommentsAdapter;
import unnamed.CommentsComponent;
import unnamed.CommentsModule;
import unnamed.CommentsPresenter;
import unnamed.CommentsView;
import unnamed.ComponentBuilder;
import unnamed.ComponentProvider;
import unnamed.DimenUtils;
import unnamed.ErrorHandler;
import com.squareup.otto.Bus;
import unnamed.FabMenuController;
import unnamed.FragmentModule;
import unnamed.ScrollListener;

public class CommentsFragment extends PresenterControllerFragment implements CommentsView {


    @Inject public RedditClient redditClient;
    @Inject public Bus bus;

    /**
     * Casts whatever the application's provideComponent returns to the requested type. It throws
     * ClassCastException if the types do not match, and it needs the fragment to be attached to an
     * activity.
     */
    protected <C> C getComponentOf(Class<C> componentType) {
        return componentType.cast(((ComponentProvider) getActivity().getApplication()).provideComponent());
    }

    @Override public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void onError(int duration, String message, final boolean reportError, final Exception e) {
        // The spinner stops and the message is shown; the error is also handed to ErrorHandler
        // when reportError is set and an exception was passed.
        stopRefreshing();
        Toast.makeText(getActivity(), message, duration).show();
        if (reportError && e != null) {
            ErrorHandler.handle(getActivity(), e);
        }
    }

    /**
     * First the adapter gets a tree holding only the root, is notified, and has its offset reset
     * to 0. The action buttons and scroll listener are then wired for this tree. Finally the
     * adapter gets the root's children and is notified again.
     */
    @Override public void showComments(final CommentTree tree) {
        commentsAdapter.setTree(new CommentTree(tree.getRoot()));
        commentsAdapter.notifyChanged();
        commentsAdapter.setOffset(0);

        setupCommentsView(tree);
        commentsAdapter.setTree(tree.getChildren());
        commentsAdapter.notifyChanged();
    }

    /**
     * Invalidates and asks for a new layout after turning the spinner on, so the container is
     * redrawn with the spinner showing.
     */
    @Override public void startRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.invalidate();
        swipeRefreshLayout.requestLayout();
        swipeRefreshLayout.forceLayout();
    }

    /**
     * Each call creates a new vote handler bound to the given tree and adds one more scroll
     * listener to the list. Calling it again adds a listener rather than replacing the old one.
     */
    public void setupCommentsView(CommentTree tree) {

        CommentVoteHandler voteHandler = new CommentVoteHandler(getActivity(), redditClient, tree, downvoteActionButton, moreActionButton, saveActionButton, upvoteActionButton);
        voteHandler.initButtons();
        voteHandler.initVoting();
        voteHandler.initMenu();

        // Hide the fab menu when scrolling up, show it when scrolling down
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override public void onScrollUp() {
                fabMenuController.hide();
            }

            @Override public void onScrollDown() {
                fabMenuController.show();
            }
        });

    }

    @Override public void refreshAdapter() {
        commentsAdapter.refresh();
    }

    /**
     * Injected in onCreate before any presenter call there. Every method that uses it depends on
     * that injection.
     */
    @Inject public CommentsPresenter presenter;
    private DraggableView draggableView;

    private CommentsAdapter commentsAdapter;

    private FabMenuController fabMenuController;

    @Bind(R.id.fab_menu) FloatingActionMenu actionMenu;
    @Bind(R.id.fab_downvote) FloatingActionButton downvoteActionButton;
    @Bind(R.id.fab_upvote) FloatingActionButton upvoteActionButton;
    @Bind(R.id.fab_save) FloatingActionButton saveActionButton;
    @Bind(R.id.fab_more) FloatingActionButton moreActionButton;

    @Bind(R.id.recyclerview_comments) RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_container) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each call builds a new component from the application's component, plus activity, fragment
     * and comments modules that wrap the current activity.
     */
    protected CommentsComponent createComponent() {
        return ComponentBuilder.builder()
                .appComponent(getComponentOf(AppComponent.class))
                .activityModule(new ActivityModule(getActivity()))
                .fragmentModule(new FragmentModule(getActivity()))
                .commentsModule(new CommentsModule())
                .build();
    }

    /**
     * Returns a newly built component from createComponent on every call.
     */
    @Override
    protected Object e() {
        return createComponent();
    }

    /**
     * Stores only the post id in the arguments; onCreate hands that id to the presenter to load.
     */
    public static CommentsFragment newInstance(Submission post) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putString("post_id", post.getId());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentsComponent) j()).inject(this);
        // Without arguments, no post is loaded, but the presenter is still initialized.
        if (getArguments() != null) {
            presenter.loadPost(getArguments().getString("post_id"));
        }

        presenter.initialize();

        // Looked up in the activity's view tree, so the result is null if the activity layout has
        // no view with this id.
        draggableView = (DraggableView) getActivity().findViewById(R.id.draggableView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comments, container, false);

        ButterKnife.bind(this, view);

        // Setup Swipe Refresh Layout
        swipeRefreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelSize(DimenUtils.getRefreshOffsetRes(getActivity())));
        // A pull gesture only asks the presenter to refresh. The spinner is turned off later
        // through stopRefreshing or onError.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner shows from view creation until stopRefreshing or onError turns it off.
        swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter and its click listener are created once per fragment instance and reused
        // when the view is recreated. Only the layout manager and setAdapter are repeated.
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(getActivity(), redditClient);
            commentsAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view's grandparent must be the row's LinearLayout, or the cast
                    // throws. The index toggled is one less than that row's adapter position, so a
                    // tap in the row at position 3 toggles entry 2.
                    int position = recyclerView.getChildAdapterPosition((LinearLayout) ((ViewGroup) v.getParent()).getParent());
                    commentsAdapter.toggleCollapsed(position - 1);
                }
            });
        }

        recyclerView.setAdapter(commentsAdapter);

        // Must come after ButterKnife.bind, because it takes the bound actionMenu.
        fabMenuController = new FabMenuController(getActivity(), actionMenu);
        fabMenuController.init(2.8f, true);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }

}
