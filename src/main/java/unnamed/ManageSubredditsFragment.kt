/*
 * Shows the signed-in user's subscribed subreddits in a RecyclerView. It starts loads with
 * SubredditListLoader tasks and fills the list when a SubredditsDownloadedEvent arrives on the
 * Otto bus. The fragment receives bus events only between onResume and onPause. Swipe-to-refresh
 * and a login event both clear the adapter and start a fresh load. onStop cancels a running load
 * and onStart starts it again. The FAB opens the subscribe dialog, and a successful subscribe
 * event inserts that subreddit and scrolls to it.
 */
package unnamed

import com.squareup.otto.Subscribe
import com.squareup.otto.Bus
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvevan.buddha.zlegacy.dialogs.SubredditSubscribeDialog
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NavigationDrawerLegacyRiptideFragment
import java.util.Locale
import javax.inject.Inject
import net.zenvora.jraw.legacy.RedditClient

class ManageSubredditsFragment : Fragment(), Injectable {
    /**
     * Injected fields are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var reddit: RedditClient
    @Inject
    lateinit var bus: Bus
    @Inject
    lateinit var analytics: FirebaseAnalytics
    @Inject
    lateinit var manageSubredditsAdapter: SubredditListAdapter
    private var drawerFragment: NavigationDrawerLegacyRiptideFragment? = null
    /**
     * Holds the most recent load. Reloads replace it, and onStart and onStop read its state to
     * decide whether to restart or cancel it.
     */
    private var subscriptionTask: SubredditListLoader? = null
    /**
     * Because the instance is retained, onViewCreated runs again for each new view; this flag
     * stops the initial load from starting more than once.
     */
    private var isFirstLoad: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its task, flag and adapter, across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_subreddit_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFirstLoad) {
            isFirstLoad = false
            // The result comes back as a bus event handled in subredditsDownloaded, not as a
            // return value.
            subscriptionTask = SubredditListLoader(activity, reddit, bus,"subscriber")
            AsyncTaskUtils.executeAsync(subscriptionTask!!)
        }

        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.list_subreddits).layoutManager = layoutManager
        // The injected adapter outlives view recreation, so a recreated view shows the rows
        // already loaded.
        requireView().findViewById<RecyclerView>(R.id.list_subreddits).adapter = manageSubredditsAdapter

        // Refresh listener
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            // Show swipe refresher if necessary
            if (getView()?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
                }
            }

            // The size must be read before clearing, because notifyItemRangeRemoved needs the old
            // count: 12 rows means positions 0 through 11 are removed.
            val itemCount = manageSubredditsAdapter.itemCount
            // Clear adapter
            manageSubredditsAdapter.clearSubreddits()
            manageSubredditsAdapter.notifyItemRangeRemoved(0, itemCount)

            // Load data

            subscriptionTask = if (subscriptionTask?.status == AsyncTask.Status.FINISHED) {
                SubredditListLoader(activity, reddit, bus,"subscriber")
            } else {
                subscriptionTask?.cancel(true)
                SubredditListLoader(activity, reddit, bus,"subscriber")
            }

            AsyncTaskUtils.executeAsync(subscriptionTask!!)
            
        }

        // Subscribe to new subreddit fab
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            // Any dialog already shown under the same tag is removed in the same transaction, so
            // only one subscribe dialog exists. With no fragmentManager, nothing is shown.
            val ft = fragmentManager?.beginTransaction()
            val prev = fragmentManager?.findFragmentByTag(SubredditSubscribeDialog::class.java.name)
            if (prev != null) {
                ft?.remove(prev)
            }

            // Create and show the dialog.
            val newFragment = SubredditSubscribeDialog.newInstance()
            if (ft != null) {
                newFragment.show(ft, SubredditSubscribeDialog::class.java.name)
            }

        }

        // Fab show/hide onScroll listener
        requireView().findViewById<RecyclerView>(R.id.list_subreddits).addOnScrollListener(object : ScrollVisibilityListener(){
            override fun show() {
                requireView().findViewById<FloatingActionButton>(R.id.fab).show()
            }

            override fun hide() {
                requireView().findViewById<FloatingActionButton>(R.id.fab).hide()
            }
        })

        // Navigation drawer
        drawerFragment = activity?.supportFragmentManager?.findFragmentById(R.id.fragment_drawer) as NavigationDrawerLegacyRiptideFragment
        // Hooks the activity's drawer fragment to the activity's drawerLayout view.
        drawerFragment?.setUpDrawer(R.id.fragment_drawer, activity?.findViewById<View>(R.id.drawerLayout) as DrawerLayout, null)
    }

    override fun onResume() {
        super.onResume()
        // Registration is tied to the resumed state, so events posted while the fragment is paused
        // or stopped never reach the @Subscribe methods.
        bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // A load that onStop cancelled starts again, as its list would otherwise stay empty.
        if (subscriptionTask?.isCancelled == true) {
            subscriptionTask = SubredditListLoader(activity, reddit, bus, "subscriber")
            AsyncTaskUtils.executeAsync(subscriptionTask!!)
        }
    }

    override fun onStop() {
        super.onStop()

        // Only a load that is still running is cancelled; onStart runs it again.
        if (subscriptionTask?.status == AsyncTask.Status.RUNNING) {
            subscriptionTask?.cancel(true)
        }
    }

    /**
     * Nothing is released here; the retained fields stay in place for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }


    @Subscribe
    fun subredditSubscribedTo(subscribedToSubredditEvent: SubredditSubscribedEvent) {
        // A failure of any action shows a toast built from the action's toString in lower case. A
        // success changes the list only for a subscribe.
        if (subscribedToSubredditEvent.isSuccessful) {
            if ((subscribedToSubredditEvent.action == SubredditSubscribedEvent.Action.SUBCRIBE)) {
                // Added new subreddit, so let's add it to the adapter and jump to it
                val index = manageSubredditsAdapter.subscribe(subscribedToSubredditEvent.subreddit)

                requireView().findViewById<RecyclerView>(R.id.list_subreddits).smoothScrollToPosition(index)
            }
        } else {
            Toast.makeText(activity, "Failed to " + subscribedToSubredditEvent.action.toString().lowercase(Locale.getDefault()) + ", sorry :(", Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe
    fun subredditsDownloaded(subredditsDownloadedEvent: SubredditsDownloadedEvent) {
        // New rows are appended and then the whole list is sorted, so the order comes from
        // SubredditComparator and not from download order.
        manageSubredditsAdapter.addSubreddits(subredditsDownloadedEvent.subreddits)
        manageSubredditsAdapter.sortSubreddits(SubredditComparator())

        // Hide swipe refresher if necessary
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            }
        }

        // Reports the downloaded items as positions 0 through size−1; for example, 30 subreddits
        // reports positions 0 to 29.
        manageSubredditsAdapter.notifyItemRangeInserted(0, subredditsDownloadedEvent.subreddits.size)
    }

    @Subscribe
    fun displaySnackBarMessageEvent(snackbarMessageEvent: SnackbarMessage) {
        // requireView throws if the view has been destroyed; the snackbar is attached inside
        // coordinatorLayout.
        val snackbar: Snackbar = Snackbar.make(requireView()
            .findViewById<CoordinatorLayout>(R.id.coordinatorLayout), snackbarMessageEvent.message, Snackbar.LENGTH_LONG)

        // An action button is added only when the event carries a listener; otherwise the snackbar
        // just shows the message.
        if (snackbarMessageEvent.actionListener != null) {
            snackbar.setAction(snackbarMessageEvent.actionText, snackbarMessageEvent.actionListener)
        }

        snackbar.show()
    }

    @Subscribe
    fun userLoggedIn(loggedInEvent: UserLoggedInEvent) {
        // Show swipe refresher if necessary
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
            }
        }

        // Repeats the swipe-refresh reload, so the list is loaded again after the login.
        val itemCount = manageSubredditsAdapter.itemCount

        // Clear adapter
        manageSubredditsAdapter.clearSubreddits()
        manageSubredditsAdapter.notifyItemRangeRemoved(0, itemCount)

        // Load data

        subscriptionTask = if (subscriptionTask?.status == AsyncTask.Status.FINISHED) {
            SubredditListLoader(activity, reddit, bus, "subscriber")
        } else {
            subscriptionTask?.cancel(true)
            SubredditListLoader(activity, reddit, bus,"subscriber")
        }

        AsyncTaskUtils.executeAsync(subscriptionTask!!)

    }

    companion object {

        /**
         * Takes no arguments; everything the fragment needs arrives by injection.
         */
        fun newInstance(): Fragment {
            return ManageSubredditsFragment()
        }
    }
}
