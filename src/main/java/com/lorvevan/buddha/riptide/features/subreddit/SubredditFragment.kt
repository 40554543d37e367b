/*
 * Shows one subreddit's posts in a RecyclerView, with a collapsing toolbar header, a navigation
 * drawer, pull-to-refresh, a subscription button, a new-post button and an options menu for
 * search, sort and subreddit switching. Loading is handed to the injected presenter, which gets
 * this fragment as its view and reports back through the SubmissionLoadCallback methods. The posts
 * themselves live in the injected adapter. The scroll position is kept in presenter.pageIndex: it
 * is read from the current EndlessScrollListener on pause and on save, and restored on resume.
 * Otto events reach the @Subscribe handlers only while the fragment is resumed, because the bus is
 * registered in onResume and unregistered in onPause. Each subreddit switch, whether from the
 * popup, a bus event or a new sort, ends with attachScrollListener so paging starts over with a
 * fresh listener.
 */
package com.lorvevan.buddha.riptide.features.subreddit

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity
import com.lorvevan.buddha.zlegacy.mvp.domain.SubredditSortOptionsDialog
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmitPostActivity
import com.lorvevan.buddha.zlegacy.mvp.ui.dialogs.SearchDialog
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NavigationDrawerLegacyRiptideFragment
import com.lorvevan.buddha.zlegacy.views.BuddhaDraggableView

import java.util.ArrayList

import javax.inject.Inject

import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.Submission
import net.zenvora.jraw.legacy.models.Subreddit
import net.zenvora.jraw.legacy.paginators.Sorting
import net.zenvora.jraw.legacy.paginators.TimePeriod

import unnamed.SubredditTableManager
import unnamed.AnalyticsLogger
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.DimensionUtils
import unnamed.EndlessScrollListener
import unnamed.ErrorLogger
import com.squareup.otto.Bus
import unnamed.FabController
import com.bumptech.glide.Glide
import unnamed.ImageSize
import unnamed.Injectable
import unnamed.OpenSubredditEvent
import unnamed.OptionsMenuHelper
import unnamed.R
import unnamed.SnackbarMessage
import unnamed.StringListAdapter
import unnamed.SubmissionListPresenter
import unnamed.SubmissionLoadCallback
import unnamed.DefaultPostAdapter
import unnamed.SubredditPopup
import unnamed.SubredditSelectedEvent
import unnamed.SubredditsDownloadedEvent
import com.squareup.otto.Subscribe
import unnamed.ThemeAttrs
import unnamed.YoutubePlayerClosedEvent
import unnamed.YoutubePlayerMinimizedEvent
import unnamed.YoutubePlayerOpenedEvent

/**
 * Acts as the selection callback for the subreddit popup, which delivers picks to onSelected, and
 * as the presenter's load callback.
 */
class SubredditFragment : Fragment(), Injectable, StringListAdapter.SelectionCallback, SubmissionLoadCallback {
    /**
     * The lateinit fields below must be injected before onCreateView runs, since it reads adapter
     * and subredditPresenter; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var reddit: RedditClient

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var subredditPresenter: SubmissionListPresenter

    @Inject
    lateinit var subredditTableManager: SubredditTableManager

    /**
     * Holds the submissions on screen; onActivityCreated checks whether it is empty to decide
     * between refilling it from the presenter and requesting a load.
     */
    @Inject
    lateinit var adapter: DefaultPostAdapter
    private var navigationDrawerFragment: NavigationDrawerLegacyRiptideFragment? = null
    /**
     * The one paging listener on the list; attachScrollListener swaps it, and its
     * firstVisibleItemPosition becomes presenter.pageIndex.
     */
    private var scrollListener: EndlessScrollListener? = null
    private var subredditMenu: SubredditPopup? = null
    /**
     * Wraps fab_new_post; it is built in onCreateView, so anything that runs before then sees null
     * and does nothing.
     */
    private var newPostFab: FabController? = null
    private var optionsMenuHelper: OptionsMenuHelper? = null
    private var headerLoaded = false
    /**
     * True only after youtubePlayerOpened has hidden the new-post button; while it is true,
     * onResume does not rebind the button's click listener.
     */
    private var youtubePlayerOpen = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subreddit, container, false)
        val appCompatActivity = activity as AppCompatActivity
        // Must come before the presenter calls below, because the presenter reports results back
        // through this fragment.
        subredditPresenter.view = this
        // The retained instance keeps the adapter, presenter and listener fields across a
        // configuration change, which is why the load below runs only when there is no saved
        // state.
        retainInstance = true
        if (savedInstanceState == null) {
            headerLoaded = false
            youtubePlayerOpen = false
            if (arguments != null) {
                // Reads the name stored by newInstance under subredditKey; the three presenter
                // calls run only on a first creation that has arguments.
                val subreddit = arguments!!.getString(subredditKey)
                subredditPresenter.searchSubreddit(subreddit)
                subredditPresenter.reset()
                subredditPresenter.loadSubreddits()
            }
            setHasOptionsMenu(true)
        }
        val toolbar: Toolbar? = view.findViewById<Toolbar>(R.id.toolbar_actionbar)
        appCompatActivity.setSupportActionBar(toolbar)
        // A NullPointerException while fetching the support action bar is logged rather than
        // allowed to end view creation.
        try {
            val actionBar = appCompatActivity.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
        } catch (e: NullPointerException) {
            ErrorLogger.log(e)
        }
        val image = view.findViewById<ImageView>(R.id.toolbar_image)
        // Measures the screen in pixels, converts both sides with pxToDp and passes them to
        // ImageSize.of as the Glide model; with DiskCacheStrategy.NONE the header image is never
        // written to Glide's disk cache.
        if (image != null || headerLoaded) {
            val wm = appCompatActivity.windowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            Glide.with(appCompatActivity)
                    .load(ImageSize.of(DimensionUtils.pxToDp(activity, size.x), DimensionUtils.pxToDp(activity, size.y)))
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(view.findViewById<ImageView>(R.id.toolbar_image))
        }
        // Pulling down asks the presenter to refresh; the spinner state is then driven by
        // onComplete and onCancelled.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container).setOnRefreshListener { subredditPresenter.refresh() }
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)
        swipeRefreshLayout?.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
        // The !! throws if the activity has no drawer fragment under that id, so view creation
        // fails outright instead of skipping the drawer setup.
        navigationDrawerFragment = (appCompatActivity.supportFragmentManager.findFragmentById(R.id.subreddit_navigation_drawer) as NavigationDrawerLegacyRiptideFragment?)!!
        navigationDrawerFragment?.let {
            val drawerLayout = appCompatActivity.findViewById<View>(R.id.subreddit_nav_drawer_layout) as DrawerLayout
            it.setUpDrawer(R.id.subreddit_navigation_drawer, drawerLayout, view.findViewById<Toolbar>(R.id.toolbar_actionbar))
        }
        // The adapter is prepared before it is attached to the list below.
        adapter.setupAdapter()
        val recyclerView = view.findViewById<RecyclerView>(R.id.posts_list)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(appCompatActivity, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.posts_list).adapter = adapter
        view.findViewById<RecyclerView>(R.id.posts_list).isClickable = true
        // Each of view types 1 and 2 keeps up to 10 spare holders in the shared pool, and up to 20
        // off-screen holders are cached before anything goes back to the pool.
        view.findViewById<RecyclerView>(R.id.posts_list).recycledViewPool.setMaxRecycledViews(1, 10)
        view.findViewById<RecyclerView>(R.id.posts_list).recycledViewPool.setMaxRecycledViews(2, 10)
        view.findViewById<RecyclerView>(R.id.posts_list).setItemViewCacheSize(20)
        // Hides or shows the new-post button depending on scroll direction; see FabScrollListener.
        view.findViewById<RecyclerView>(R.id.posts_list).addOnScrollListener(FabScrollListener(view))
        // The subscription button is wired by hand to onClick, which passes it to the presenter.
        view.findViewById<FloatingActionButton>(R.id.fab_subscription).setOnClickListener { onClick(it as FloatingActionButton) }
        newPostFab = FabController(appCompatActivity, view.findViewById<FloatingActionButton>(R.id.fab_new_post))
        // If the theme is null, colorValue keeps its defaults and that data value is still applied
        // to all four title colours.
        val colorValue = TypedValue()
        if (appCompatActivity.theme != null) {
            appCompatActivity.theme.resolveAttribute(R.attr.white_text_attr, colorValue, true)
        }
        val textColor = colorValue.data
        view.findViewById<Toolbar>(R.id.toolbar_actionbar).setTitleTextColor(textColor)
        view.findViewById<Toolbar>(R.id.toolbar_actionbar).setSubtitleTextColor(textColor)
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTextColor(textColor)
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setExpandedTitleColor(textColor)
        // Passes the inflated view because the fragment's view property stays null until this
        // method returns.
        subredditPresenter.subscribeSubreddits()
        attachScrollListener(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Saves the first visible row, or 0 when no listener exists yet; onResume scrolls back to this
     * index.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        subredditPresenter.pageIndex = if (scrollListener != null) scrollListener!!.firstVisibleItemPosition else 0
    }

    /**
     * Three cases: both the adapter and the presenter are empty, so the spinner is turned on and a
     * load is requested; the adapter is empty but the retained presenter still holds posts, so
     * they are copied back without a request; or the adapter already has posts, so the next page
     * is requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (adapter.getSubmissions().isEmpty()) {
            val submissions = subredditPresenter.submissions
            if (submissions.isEmpty()) {
                onComplete()
                subredditPresenter.subscribeSubmissions()
            } else {
                adapter.addSubmissions(submissions)
            }
        } else {
            subredditPresenter.subscribeSubmissions()
        }
        (activity as BaseActivity).isDrawerOpen()
    }

    /**
     * A new helper and popup are built each time the menu is created; the popup gets this fragment
     * as its callback, so a pick lands in onSelected. The popup is shown at once.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_subreddit, menu)
        optionsMenuHelper = OptionsMenuHelper()
        subredditMenu = SubredditPopup(activity, reddit, this)
        subredditMenu?.show()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The result is always the superclass value, even for the items handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = activity
        when (item.itemId) {
            // Any dialog already tagged "searchDialog" is removed in the same transaction that
            // shows the new one, so they do not stack.
            R.id.search -> if (activity != null) {
                val ft = activity.supportFragmentManager.beginTransaction()
                val prev = activity.supportFragmentManager.findFragmentByTag("searchDialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                val searchDialog = SearchDialog.newInstance()
                searchDialog.show(ft, "searchDialog")
            }
            // The dialog starts from the presenter's current sorting and time period; setting the
            // target fragment with sortRequestCode routes its result to onActivityResult.
            R.id.sort -> if (activity != null) {
                val ft = activity.supportFragmentManager.beginTransaction()
                val currentSorting = subredditPresenter.sorting
                val currentTimePeriod = subredditPresenter.timePeriod
                val subredditSortOptionsDialog = SubredditSortOptionsDialog.newInstance(currentSorting, currentTimePeriod)
                subredditSortOptionsDialog!!.setTargetFragment(this, sortRequestCode)
                subredditSortOptionsDialog.show(ft, "subredditSortDialog")
            }
            // Toggles the popup anchored to the toolbar's menu item view.
            R.id.subreddit_menu -> if (activity != null) {
                subredditMenu?.toggle(activity.findViewById(R.id.subreddit_menu))
            }
            R.id.home ->
                if (activity != null) {
                    activity.onBackPressed()
                }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
        if (!youtubePlayerOpen) {
            setFabClickListener()
        }
        val listView = view?.findViewById<RecyclerView>(R.id.posts_list)
        // Restores the position saved by onPause or onSaveInstanceState.
        listView?.scrollToPosition(subredditPresenter.pageIndex)
        if (subredditMenu != null) {
            subredditMenu!!.refresh()
        }
    }

    /**
     * Saves the first visible row only when a listener exists; without one, the index saved
     * earlier is kept.
     */
    override fun onPause() {
        super.onPause()
        bus.unregister(this)
        if (scrollListener != null) {
            subredditPresenter.pageIndex = scrollListener!!.firstVisibleItemPosition
        }
    }

    /**
     * The subscription button is set to GONE at once, and a hide is also posted. The adapter is
     * cleared before the new subreddit is requested so posts from the old one are not mixed in,
     * and the popup is closed.
     */
    override fun onSelected(subredditName: String) {
        val fab = view?.findViewById<FloatingActionButton>(R.id.fab_subscription)
        fab?.visibility = View.GONE
        hideSubscriptionFab()
        adapter.clear()
        subredditPresenter.refreshSubreddit(subredditName)
        subredditMenu?.dismiss()
        attachScrollListener()
    }

    /**
     * Both extras must hold exact enum constant names, because valueOf throws
     * IllegalArgumentException for any other string, including the empty fallback used when an
     * extra is absent. On success the list is cleared, the presenter is given the new sort and
     * paging restarts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == sortRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                val sortOptionString = data?.getStringExtra("sortOption") ?: ""
                val sortOption = Sorting.valueOf(sortOptionString)
                val timePeriodString = data?.getStringExtra("timePeriod") ?: ""
                val timePeriod = TimePeriod.valueOf(timePeriodString)
                adapter.clear()
                subredditPresenter.setSorting(sortOption, timePeriod)
                attachScrollListener()
            }
        }
    }

    /** root is this fragment's view; onCreateView passes it, as view is not set until it returns. */
    private fun attachScrollListener(root: View? = view) {
        // Each call replaces scrollListener and takes the one before off the list, so one listener
        // pages and pageIndex is read from it.
        scrollListener?.let { root?.findViewById<RecyclerView>(R.id.posts_list)?.removeOnScrollListener(it) }
        // Asks for the next page only when the adapter already has posts, so an empty list just
        // cleared by a switch or re-sort does not trigger a page request from here.
        scrollListener = object : EndlessScrollListener() {
            override fun loadNextPage() {
                if (adapter.getSubmissions() != null && adapter.getSubmissions().size > 0) {
                    subredditPresenter.subscribeSubmissions()
                }
            }
        }
        if (scrollListener != null) {
            val listView = root?.findViewById<RecyclerView>(R.id.posts_list)
            listView?.addOnScrollListener(scrollListener!!)
        }
    }

    /**
     * When the client has an active user, opens SubmitPostActivity with the presenter's subreddit
     * name under the key "subreddit", started from the host activity with sortRequestCode;
     * otherwise shows a short Snackbar on the coordinator layout.
     */
    fun setFabClickListener() {
        if (newPostFab != null) newPostFab!!.setClickListener(View.OnClickListener {
            if (reddit.hasActiveUserContext()) {
                val intent = Intent(activity, SubmitPostActivity::class.java)
                intent.putExtra("subreddit", subredditPresenter.getSubredditName())
                activity?.startActivityForResult(intent, sortRequestCode)
            } else {
                Snackbar.make(requireView().findViewById<View>(R.id.coordinator_layout), "Please login to do submit a " +
                        "publicContribution.", Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    @OnClick
    fun onClick(floatingActionButton: FloatingActionButton) {
        subredditPresenter.subscribeSubreddit()
    }

    /**
     * Only a visible new-post button is hidden, and only then is youtubePlayerOpen set. For
     * example, if the button was already hidden when the player opened, the flag stays false and
     * onResume still rebinds the listener.
     */
    @Subscribe
    fun youtubePlayerOpened(youtubePlayerOpenedEvent: YoutubePlayerOpenedEvent) {
        val isShown = if (newPostFab != null) newPostFab!!.isFabShown() else false
        if (newPostFab != null && isShown) {
            newPostFab!!.setVisibility(View.GONE)
            youtubePlayerOpen = true
        }
    }

    /**
     * A null controller counts as shown, so nothing happens. Otherwise a hidden button is made
     * visible, the flag is cleared and the click listener is bound again.
     */
    @Subscribe
    fun youtubePlayerClosed(youtubePlayerClosedEvent: YoutubePlayerClosedEvent) {
        val isShown = if (newPostFab != null) newPostFab!!.isFabShown() else true
        if (newPostFab != null && !isShown) {
            newPostFab!!.setVisibility(View.VISIBLE)
            youtubePlayerOpen = false
            setFabClickListener()
        }
    }

    /**
     * Stores the display names whether or not a user is logged in, unlike onSubredditListLoaded,
     * and then refreshes the popup.
     */
    @Subscribe
    fun subredditsDownloaded(subredditsDownloadedEvent: SubredditsDownloadedEvent) {
        val subredditNames: MutableList<String> = ArrayList()
        for (subreddit in subredditsDownloadedEvent.getSubreddits()) {
            subredditNames.add(subreddit.displayName)
        }
        subredditTableManager.setSubreddits(subredditNames)
        refreshSubredditMenu()
    }

    /**
     * Logs the selection to analytics by display name, then loads that subreddit and restarts
     * paging.
     */
    @Subscribe
    fun openSubreddit(openSubredditEvent: SubredditSelectedEvent) {
        val fab = requireView().findViewById<FloatingActionButton>(R.id.fab_subscription)
        fab.visibility = View.GONE
        AnalyticsLogger.logSubredditSelect(firebaseAnalytics, openSubredditEvent.getSubreddit().displayName)
        subredditPresenter.refreshSubreddit(openSubredditEvent.getSubreddit().displayName)
        attachScrollListener()
    }

    /**
     * Same as openSubreddit but takes a bare name and logs no analytics event.
     */
    @Subscribe
    fun openSubredditByName(openSubredditByNameEvent: OpenSubredditEvent) {
        val fab = requireView().findViewById<FloatingActionButton>(R.id.fab_subscription)
        fab.visibility = View.GONE
        subredditPresenter.refreshSubreddit(openSubredditByNameEvent.getSubredditName())
        attachScrollListener()
    }

    /**
     * A long Snackbar on the coordinator layout; the action button is added only when the event
     * carries a listener.
     */
    @Subscribe
    fun displaySnackBarMessageEvent(snackbarMessageEvent: SnackbarMessage) {
        val snackbar = Snackbar.make(requireView().findViewById(R.id.coordinator_layout), snackbarMessageEvent.getMessage(), Snackbar.LENGTH_LONG)
        if (snackbarMessageEvent.getActionListener() != null) {
            snackbar.setAction(snackbarMessageEvent.getActionText(), snackbarMessageEvent.getActionListener())
        }
        snackbar.show()
    }

    /**
     * Redraws the coordinator layout, refresh container and app bar, then rebuilds the post list
     * and hides the draggable player view.
     */
    @Subscribe
    fun youtubePlayerMinimizedEvent(youtubePlayerMinimizedEvent: YoutubePlayerMinimizedEvent) {
        val layout = view?.findViewById<CoordinatorLayout>(R.id.coordinator_layout)
        if (layout != null) {
            layout.invalidate()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container).invalidate()
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).invalidate()
        // Forces the post list to be rebuilt and redrawn
        requireView().findViewById<RecyclerView>(R.id.posts_list).recycledViewPool.clear()
        requireView().findViewById<RecyclerView>(R.id.posts_list).forceLayout()
        requireView().findViewById<RecyclerView>(R.id.posts_list).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.posts_list).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.posts_list).invalidate()
        requireView().findViewById<RecyclerView>(R.id.posts_list).postInvalidate()
        requireView().findViewById<RecyclerView>(R.id.posts_list).requestFocus()
        requireView().findViewById<RecyclerView>(R.id.posts_list).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.posts_list).Recycler().clear()
        view?.findViewById<BuddhaDraggableView>(R.id.draggableView)?.invalidate()
        view?.findViewById<BuddhaDraggableView>(R.id.draggableView)?.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    /**
     * New posts are appended, not replacing earlier pages, and subreddit info is fetched again
     * after every page.
     */
    override fun onSubmissionsLoaded(submissions: List<Submission>) {
        adapter.addSubmissions(submissions)
        subredditPresenter.fetchSubredditInfo()
    }

    /**
     * The names are stored only for a logged-in user, but the popup is refreshed either way.
     */
    override fun onSubredditListLoaded(subreddits: List<Subreddit>) {
        val subredditNames: MutableList<String> = ArrayList()
        for (subreddit in subreddits) {
            subredditNames.add(subreddit.displayName)
        }
        if (reddit.hasActiveUserContext()) {
            subredditTableManager.setSubreddits(subredditNames)
        }
        refreshSubredditMenu()
    }

    override fun clearSubmissions() {
        adapter.clear()
    }

    /**
     * Turns the spinner on. The change is posted so it runs after the current layout pass, and the
     * view is looked up again inside the runnable in case it has gone by then.
     */
    override fun onComplete() {
        val layout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)
        if (layout != null) {
            layout.post {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)?.isRefreshing = true
            }
        }
    }

    /**
     * Turns the spinner off, posted and null-checked the same way as in onComplete.
     */
    override fun onCancelled() {
        val layout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)
        if (layout != null) layout.post { view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)?.isRefreshing = false }
    }

    /**
     * Shows the subscription button through a posted runnable that looks up the view again, so a
     * destroyed view is skipped.
     */
    fun showSubscriptionFab() {
        if (view?.findViewById<FloatingActionButton>(R.id.fab_subscription) != null) {
            view?.findViewById<FloatingActionButton>(R.id.fab_subscription)?.post { view?.findViewById<FloatingActionButton>(R.id.fab_subscription)?.show() }
        }
    }

    /**
     * Hides the subscription button through a posted runnable that looks up the view again, so a
     * destroyed view is skipped.
     */
    override fun hideSubscriptionFab() {
        if (view?.findViewById<FloatingActionButton>(R.id.fab_subscription) != null) {
            view?.findViewById<FloatingActionButton>(R.id.fab_subscription)?.post { view?.findViewById<FloatingActionButton>(R.id.fab_subscription)?.hide() }
        }
    }

    /**
     * For a logged-in user with a non-null subreddit, picks the subscribed or not-subscribed icon
     * from a theme attribute, with a drawable fallback, and shows the button. In every other case
     * the button is hidden. The popup is refreshed each time.
     */
    override fun onSubredditLoaded(subreddit: Subreddit?) {
        if (reddit.hasActiveUserContext() && subreddit != null) {
            if (subreddit.isUserSubscriber) {
                view?.findViewById<FloatingActionButton>(R.id.fab_subscription)?.setImageResource(ThemeAttrs.getAttrResourceId(activity,
                        R.attr.fab_subscription, R.drawable.ic_subscribed))
            } else {
                view?.findViewById<FloatingActionButton>(R.id.fab_subscription)?.setImageResource(ThemeAttrs.getAttrResourceId(activity,
                        R.attr.fab_not_subscription, R.drawable.ic_not_subscribed))
            }
            showSubscriptionFab()
        } else {
            hideSubscriptionFab()
        }
        refreshSubredditMenu()
    }

    fun refreshSubredditMenu() {
        if (subredditMenu != null) {
            subredditMenu!!.refresh()
        }
    }

    /**
     * The toast uses the duration the caller passes in; the error is logged only when logging is
     * requested and an exception is supplied.
     */
    override fun onFailure(duration: Int, message: String, logError: Boolean, error: Exception?) {
        Toast.makeText(activity, message, duration).show()
        if (logError && error != null) {
            ErrorLogger.log(error)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the fragment's root view so it can find fab_new_post. A positive dy hides the button
     * if it is visible, a negative dy shows it if it is not, and dy of zero changes nothing.
     */
    class FabScrollListener(private val view: View) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy > 0) {
                if (view.findViewById<FloatingActionButton>(R.id.fab_new_post).visibility == View.VISIBLE) {
                    view.findViewById<FloatingActionButton>(R.id.fab_new_post).hide()
                }
            } else if (dy < 0) {
                if (view.findViewById<FloatingActionButton>(R.id.fab_new_post).visibility != View.VISIBLE) {
                    view.findViewById<FloatingActionButton>(R.id.fab_new_post).show()
                }
            }
        }

    }

    /**
     * subredditKey ("subreddit") names the argument read in onCreateView; sortRequestCode (1) is
     * the request code for both the sort dialog and the submit-post activity.
     */
    companion object {
        private var subredditKey = "subreddit"
        private const val subscriberKey = "subscriber"
        private var sortRequestCode = 1
        fun getSubredditKey(): String {
            return subredditKey
        }

        /**
         * Stores the subreddit name under subredditKey in the arguments, where onCreateView reads
         * it on a first creation.
         */
        fun newInstance(subreddit: String): Fragment {
            val subredditFragment = SubredditFragment()
            val bundle = Bundle()
            bundle.putString(getSubredditKey(), subreddit)
            subredditFragment.arguments = bundle
            return subredditFragment
        }
    }
}
