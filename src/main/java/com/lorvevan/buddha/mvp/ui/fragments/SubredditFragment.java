/*
 * Shows a paged list of posts for one subreddit, with pull-to-refresh, a collapsing toolbar with a
 * header image, a new-post button and a subscription button. As the SubredditView, it receives
 * posts, refresh state, errors and subscription state from SubredditPresenter, and calls the
 * presenter back to load, refresh, change subreddit and toggle subscription. Dependencies are
 * injected in onCreate from a component built on the application's component. The instance is
 * retained, so the presenter, adapter and flags survive rotation while views are rebuilt in
 * onCreateView. Bus events arrive only between onResume and onPause.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.mvp.ui.activities.SubmitPostActivity;
import com.lorvevan.buddha.mvp.ui.dialogs.SearchDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Submission;
import net.zenvora.jraw.models.Subreddit;

import nz.bradcampbell.compartment.PresenterControllerFragment;

import unnamed.UserLoggedInEvent;
import unnamed.OpenSubredditEvent;
import unnamed.SubredditsDownloadedEvent;
import unnamed.YoutubePlayerClosedEvent;
import unnamed.DraggableStartEvent;
import unnamed.SearchMenuController;
import unnamed.FabVisibilityController;
import unnamed.SubredditMenuController;
import unnamed.EndlessScrollListener;
import unnamed.ActivityModule;
import unnamed.FragmentModule;
import unnamed.ComponentBuilder;
import unnamed.FragmentComponent;
import unnamed.PresenterModule;
import unnamed.SubredditPresenter;
import unnamed.AppComponent;
import unnamed.SubredditView;
import unnamed.ThemeUtils;
import unnamed.ScreenUtils;
import unnamed.ImageSize;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import unnamed.PostsAdapter;
import unnamed.ErrorReporting;
import unnamed.ComponentProvider;
import unnamed.ErrorHandler;
import unnamed.AccountStore;
import unnamed.DatabaseProvider;
import unnamed.SubredditSyncer;

public class SubredditFragment extends PresenterControllerFragment implements SubredditView, ErrorReporting.Listener {

    /**
     * Used to check whether a user is logged in before the new-post click proceeds, before the
     * subscription button is shown, and before subreddits are synced.
     */
    @Inject
    public RedditClient redditClient;
    @Inject
    public Bus bus;
    @Inject
    public SubredditPresenter presenter;

    /**
     * Anchor for the Snackbar shown when a logged-out user taps the new-post button.
     */
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    // new post fab
    @Bind(R.id.fab)
    FloatingActionButton newPostFAB;

    // subscription fab
    @Bind(R.id.fab_subscription)
    FloatingActionButton subscriptionFab;

    /** Pull-to-refresh support. */
    @Bind(R.id.swipe_refresh_container)
    SwipeRefreshLayout swipeRefreshLayout;

    /** List of posts. Can be scrolled/paged infinitely */
    @Bind(R.id.posts_list)
    RecyclerView postsSwipeListView;

    /** The main toolbar for the activity. */
    @Bind(R.id.toolbar_actionbar)
    Toolbar mToolbar;


    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Receives the header image that onCreateView loads, sized to the display.
     */
    @Bind(R.id.toolbar_image)
    ImageView toolBarImageView;

    /** Loads more posts when the end of the list is reached */
    private EndlessScrollListener scrollListener;



    /**
     * Created in onCreateView around newPostFAB and null until then; it receives the new-post
     * click listener and controls that button's visibility.
     */
    private FabVisibilityController fabController;

    /** Displays all posts inside {@link #postsSwipeListView} */
    private PostsAdapter postsAdapter;

    /** The navigation drawer */
    private NavigationDrawerFragment navigationDrawerFragment;


    /**
     * Null until onCreateOptionsMenu runs; refreshMenu and onResume check for that before using
     * it.
     */
    private SubredditMenuController subredditMenuController;
    private SearchMenuController searchMenuController;

    /**
     * Set to false in onCreate and not changed anywhere in this class; when true, onCreateView
     * loads the header image regardless of the image view check.
     */
    private boolean forceHeaderImage;
    /** True while the youtube player is open; the new post click is not set up then */
    private boolean youtubePlayerOpen;

    /**
     * Creates a new instance of this fragment with the specified sub-reddit
     *
     * @param subreddit The subreddit to open the fragment to
     */
    public static Fragment newInstance(String subreddit){
        SubredditFragment subredditFragment = new SubredditFragment();

        Bundle args = new Bundle();
        // Stored under the key "subreddit", which onCreate reads back; fragment arguments are kept
        // when the system recreates the fragment.
        args.putString("subreddit", subreddit);
        subredditFragment.setArguments(args);

        return subredditFragment;
    }


    /**
     * These four helpers touch views directly and are handed to post by the show, hide and
     * refreshing methods below, so they run on the view's message queue.
     */
    private void hideSubscriptionFab() {
        subscriptionFab.hide();
    }

    private void showSubscriptionFab() {
        subscriptionFab.show();
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void startRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Used as the pull-to-refresh listener; the gesture has already shown the spinner, so only the
     * presenter is asked to reload.
     */
    private void requestPosts() {
        presenter.refresh();
    }

    /**
     * Combines the application-wide component with activity, fragment and presenter modules; e()
     * returns this result, and onCreate casts the component it injects from to FragmentComponent.
     */
    protected FragmentComponent buildComponent() {

        AppComponent appComponent = getComponent(AppComponent.class);


        return ComponentBuilder.builder()
                    .appComponent(appComponent)
                    .activityModule(new ActivityModule(getActivity()))
                    .fragmentModule(new FragmentModule(getActivity()))
                    .presenterModule(new PresenterModule())
                    .build();

    }

    protected <C> C getComponent(Class<C> componentType) {
        // The cast requires the Application to implement ComponentProvider, and Class.cast throws
        // ClassCastException if the component is not of the requested type.
        return componentType.cast(((ComponentProvider) getActivity().getApplication()).getComponent());
    }

    @Override
    public void showError(int duration, String description, boolean friendlyError, Exception ex) {

        // The toast always appears; duration goes straight to Toast, so it should be LENGTH_SHORT
        // or LENGTH_LONG.
        Toast.makeText(getActivity(), description, duration).show();


        // ErrorHandler runs in addition to the toast, and only when the error is flagged friendly
        // and an exception was supplied.
        if (friendlyError && ex != null) {

            ErrorHandler.handle(getActivity(), ex);

        }

    }

    @Override
    public void onSubredditChanged(String newSubreddit) {

        // hide fab
        subscriptionFab.setVisibility(View.GONE);
        // Visibility is cleared at once, and hide() is also queued with post, so it runs after any
        // show that was posted earlier and the button ends up hidden.
        hideSubscriptionFabLater();

        // clear adapter
        postsAdapter.clearPosts();

        // switch in presenter
        presenter.changeSubreddit(newSubreddit);

        // reset menu
        subredditMenuController.reset();

    }

    @Override
    public void showPosts(List<Submission> posts) {

        postsAdapter.setPosts(posts);
        // The presenter is notified only after the adapter holds the new list.
        presenter.onPostsShown();

    }

    @Override
    public void updateSubscriptionFab(Subreddit subreddit) {

        // The button is shown only for a logged-in user with a non-null subreddit; if either
        // condition fails, it is hidden.
        if (redditClient.hasActiveUserContext() && subreddit != null) {

            // The subscribed or unsubscribed icon is chosen from isUserSubscriber(), each resolved
            // from its own theme attribute together with a bookmark drawable.
            if (subreddit.isUserSubscriber()) {

                int icon = ThemeUtils.resolveResourceId(getActivity(), R.attr.ic_fab_subscribed, R.drawable.ic_bookmark_white);
                subscriptionFab.setImageResource(icon);

            } else {

                int icon = ThemeUtils.resolveResourceId(getActivity(), R.attr.ic_fab_unsubscribed, R.drawable.ic_bookmark_border_white);
                subscriptionFab.setImageResource(icon);

            }

            showSubscriptionFabLater();

        } else {
            hideSubscriptionFabLater();
        }


    }

    public void setupNewPostClick(){
        // A fresh listener is installed on each call (from onResume, login and player close); the
        // login check inside runs at click time, not at install time.
        fabController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (redditClient.hasActiveUserContext()) {

                    Intent intent = new Intent(getActivity(), SubmitPostActivity.class);
                    // The subreddit is read when the button is clicked, so the submit screen opens
                    // for whichever subreddit is showing at that moment.
                    intent.putExtra("subreddit", presenter.getSubreddit());
                    getActivity().startActivity(intent);

                } else {

                    Snackbar.make(coordinatorLayout, "Please login to do submit a post.", Snackbar.LENGTH_SHORT)
                            .show();

                }


            }
        });
    }

    @Override
    public void onSubredditsLoaded(List<Subreddit> subreddits) {
        List<String> sub = new ArrayList<>();
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(getActivity());
        SubredditSyncer subredditSyncer = new SubredditSyncer(databaseProvider, new AccountStore(getActivity(), databaseProvider));

        for (Subreddit subreddit : subreddits) {
            sub.add(subreddit.getDisplayName());
        }

        // Display names are synced to the local database only for a logged-in user, but the menu
        // is refreshed in either case.
        if (redditClient.hasActiveUserContext())
            subredditSyncer.sync(sub);

        refreshMenu();
    }

    @Override
    public void clearPosts() {
        postsAdapter.clearPosts();
    }

    @Override
    public void showRefreshing() {

        // Deferred with post, so the spinner change runs on the layout's message queue after
        // pending UI work.
        swipeRefreshLayout.post(this::startRefreshing);

    }

    @Override
    protected Object e() {
        // Builds a new component on every call rather than caching one.
        return buildComponent();
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.post(this::stopRefreshing);
    }

    public void showSubscriptionFabLater() {
        // The null check covers calls that arrive before onCreateView has bound the button.
        if (subscriptionFab != null) {
            subscriptionFab.post(this::showSubscriptionFab);
        }
    }

    @Override
    public void hideSubscriptionFabLater() {
        if (subscriptionFab != null) {
            subscriptionFab.post(this::hideSubscriptionFab);
        }
    }

    public void refreshMenu() {
        if (subredditMenuController != null) {
            subredditMenuController.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateView has run by now, so postsAdapter exists. A new adapter is empty, so the
        // first page is loaded. An adapter that still holds posts from the retained instance is
        // refilled from the presenter's list, and loads again only when that list is empty.
        if (!postsAdapter.getPosts().isEmpty()) {

            List<Submission> posts = presenter.getPosts();
            if (posts.isEmpty()) {

                showRefreshing();
                presenter.loadMorePosts();

            } else {
                postsAdapter.setPosts(posts);

            }

        } else {
            showRefreshing();
            presenter.loadMorePosts();

        }

        // Runs on every activity creation, including after rotation.
        presenter.refreshUser();

        BaseActivity activity = (BaseActivity) getActivity();
        if (activity.isVisible()) {
        }

    }

    @OnClick(R.id.fab_subscription)
    public void onClick(FloatingActionButton fab) {

        // The icon is not changed here; only updateSubscriptionFab sets it.
        presenter.toggleSubscription();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Avoid reconstruction when the device is rotated
        setRetainInstance(true);

        FragmentComponent component = (FragmentComponent) j();
        // Injection must come before the presenter is used below; the cast assumes the returned
        // component is a FragmentComponent.
        component.inject(this);

        // With the instance retained, onCreate runs only when the instance is new: on first
        // creation, or when the system recreates it with saved state after the process was
        // killed. Configuration changes keep the subreddit, the loads and the options-menu flag.
        forceHeaderImage = false;
        youtubePlayerOpen = false;

        // Reads the key that newInstance stores.
        String subreddit = getArguments().getString("subreddit");
        presenter.setSubreddit(subreddit);
        // The subreddit and the subreddit list start loading before any view exists; their results
        // come back through SubredditView methods, some of which check view fields for null.
        presenter.loadSubreddit();

        presenter.loadSubreddits();

        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.toolbar_menu_subreddit, menu);

        searchMenuController = new SearchMenuController();
        // Runs each time the menu is created, so both controllers are replaced with new instances
        // tied to the new Menu.
        subredditMenuController = new SubredditMenuController(getActivity(), redditClient, menu, this);
        subredditMenuController.init();


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.posts, container, false);
        ButterKnife.bind(this, view);

        final AppCompatActivity baseFragmentActivity = (AppCompatActivity) getActivity();


        // With mToolbar installed as the action bar, menu and home clicks reach
        // onOptionsItemSelected.
        baseFragmentActivity.setSupportActionBar(mToolbar);

        TypedValue typedValue = new TypedValue();
        // resolveAttribute with true follows references, and data holds the colour when the
        // attribute resolves to a colour value.
        getActivity().getTheme().resolveAttribute(R.attr.toolbar_title_text_color, typedValue, true);
        int textColor = typedValue.data;

        mToolbar.setTitleTextColor(textColor);
        mToolbar.setSubtitleTextColor(textColor);
        collapsingToolbarLayout.setCollapsedTitleTextColor(textColor);
        collapsingToolbarLayout.setExpandedTitleColor(textColor);

        try {

            // A NullPointerException from a missing action bar is passed to ErrorHandler, and view
            // creation continues.
            baseFragmentActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (NullPointerException e) {
            ErrorHandler.handle(getActivity(), e);

        }

        if (toolBarImageView != null || forceHeaderImage) {

            // The display size in pixels is scaled by ScreenUtils and then loaded with Glide, with
            // the disk cache strategy set to NONE.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = ScreenUtils.scale(getActivity(), size.x);
            int height = ScreenUtils.scale(getActivity(), size.y);
            ImageSize imageSize = ImageSize.of(width, height);

            Glide.with(this).load(imageSize).centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(toolBarImageView);

        }

        swipeRefreshLayout.setOnRefreshListener(this::requestPosts);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The drawer fragment must already exist in the activity under R.id.fragment_drawer, or
        // the cast result is null and setUp fails; setUp receives the drawer layout and this
        // fragment's toolbar.
        navigationDrawerFragment = (NavigationDrawerFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        navigationDrawerFragment.setUp(R.id.fragment_drawer, (DrawerLayout) getActivity().findViewById(R.id.drawer_layout), mToolbar);

        // The adapter is created once, so a rebuilt view after rotation reuses the same adapter
        // and the posts it holds.
        if (postsAdapter == null) {
            postsAdapter = new PostsAdapter(redditClient, bus);
        }

        postsSwipeListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        postsSwipeListView.setAdapter(postsAdapter);
        postsSwipeListView.setClickable(true);


        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // More posts are requested only when the list is non-empty, so the first page
                // comes from onActivityCreated or refresh, never from scrolling.
                if (postsAdapter.getPosts() != null && postsAdapter.getPosts().size() > 0) {
                    presenter.loadMorePosts();
                }
            }
        };

        postsSwipeListView.addOnScrollListener(scrollListener);


        // Rebuilt with each new view, wrapping the newly bound button.
        fabController = new FabVisibilityController(getActivity(), newPostFAB);

        return view;

    }


    @Override
    public void onDestroyView() {


        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // just go up one
            case R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.toolbar_action_subreddit:
                subredditMenuController.show(getActivity().findViewById(R.id.toolbar_action_subreddit));
                break;
            case R.id.toolbar_action_search:

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Any existing search dialog is removed in the same transaction that shows the new
                // one, so at most one dialog stays under the tag.
                Fragment prev = fm.findFragmentByTag("searchDialog");
                if (prev != null) {
                    ft.remove(prev);
                }

                SearchDialog.newInstance().show(ft, "searchDialog");

                break;
            default:
                break;
        }
        // Every item, handled or not, is also passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();


        // Paired with bus.register(this) in onResume, so the two calls stay balanced across the
        // lifecycle.
        bus.unregister(this);

        // Stores the scroll state on leaving the foreground, so onResume can scroll back to it
        // through presenter.getState().
        if (presenter != null && scrollListener != null)
            presenter.saveState(scrollListener.getState());

    }

    @Override
    public void onResume() {
        super.onResume();

        bus.register(this);
        // Skipped while the video player is open, so the hidden button gets no listener until
        // youtubePlayerClosed installs one.
        if (!youtubePlayerOpen)
            setupNewPostClick();

        // The value saved in onPause is passed straight on as the adapter position to scroll to.
        postsSwipeListView.scrollToPosition(presenter.getState());

        if (subredditMenuController != null) {

            subredditMenuController.refresh();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving here as well as in onPause means the scroll state is stored whichever callback
        // runs.
        presenter.saveState(scrollListener.getState());

    }


    @Subscribe
    public void openSubreddit(OpenSubredditEvent e) {

        // hide fab
        subscriptionFab.setVisibility(View.GONE);

        String subreddit = e.getSubreddit().getDisplayName();

        presenter.changeSubreddit(subreddit);

    }

    @Subscribe
    public void subredditsDownloaded(SubredditsDownloadedEvent e) {
        // Unlike onSubredditsLoaded, this handler syncs the names without checking for a logged-in
        // user.
        List<String> sub = new ArrayList<>();
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(getActivity());
        SubredditSyncer subredditSyncer = new SubredditSyncer(databaseProvider, new AccountStore(getActivity(), databaseProvider));

        for (Subreddit subreddit : e.getSubreddits()) {
            sub.add(subreddit.getDisplayName());
        }

        subredditSyncer.sync(sub);
        refreshMenu();
    }

    @Subscribe
    public void userLoggedIn(UserLoggedInEvent e) {

        // Reinstalls the new-post listener even when the player is open, then reloads posts and
        // user data for the new account.
        setupNewPostClick();

        presenter.refresh();

        presenter.refreshUser();

    }

    @Subscribe
    public void youtubePlayerClosed(YoutubePlayerClosedEvent event){
        // Acts only while the button is hidden, so a repeated close event does nothing; the flag
        // is cleared before the listener is reinstalled.
        if (fabController != null && fabController.isHidden()) {

            fabController.setVisibility(View.VISIBLE);

            youtubePlayerOpen = false;

            setupNewPostClick();

        }
    }

    @Subscribe
    public void youtubePlayerOpened(DraggableStartEvent event){
        // A second open event while the button is already hidden is ignored. The existing listener
        // stays installed, and the flag only stops onResume from reinstalling it.
        if (fabController != null && !fabController.isHidden()) {

            fabController.setVisibility(View.GONE);

            youtubePlayerOpen = true;


        }
    }

}
