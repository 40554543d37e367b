/*
 * Shows the user's saved submissions in a scrolling list with pull-to-refresh and a floating
 * button for starting a new post. Loading is handed to SavedPostsViewModel: onViewCreated attaches
 * this fragment as its SavedPostsView and starts a load, and results come back through showPosts.
 * The fragment subscribes to the event bus only between onResume and onPause. During that window,
 * login and video-player events refresh the list or hide and show the button. actionButtonHidden
 * records whether a video player hid the button, so onResume does not wire the submit listener
 * again while it is hidden.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.squareup.otto.Subscribe
import com.squareup.otto.Bus
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmitPostActivity
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NavigationDrawerLegacyRiptideFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_saved.*

import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.Submission

class SavedPostsFragment : Fragment(), SavedPostsViewModel.SavedPostsView, Injectable {
    companion object {
        private val SAVED_KEY = "saved"

        fun newInstance(): Fragment {
            return SavedPostsFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var reddit: RedditClient
    @Inject
    lateinit var bus: Bus
    @Inject
    lateinit var savedPostsViewModel: SavedPostsViewModel
    @Inject
    lateinit var postsAdapter: DefaultPostAdapter

    private var navigationDrawer: NavigationDrawerLegacyRiptideFragment? = null
    private lateinit var newPostFab: FabController
    /**
     * Set only by the video-player events below; while true, onResume skips setupSubmitButton.
     */
    private var actionButtonHidden: Boolean = false
    /**
     * Kept on the fragment object rather than in saved state, so a view rebuilt for the same
     * instance does not start another network load.
     */
    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            actionButtonHidden = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_saved, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedPostsViewModel = ViewModelProviders.of(this, viewModelFactory).get(SavedPostsViewModel::class.java)
        savedPostsViewModel.savedPostsView = this

        // Pulling down clears the loader's submissions and loads them again; showPosts stops the
        // spinner.
        swipe_refresh_container.setOnRefreshListener { savedPostsViewModel.refresh() }
        swipe_refresh_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)
        // The spinner shows from the start and runs until the first showPosts call turns it off.
        swipe_refresh_container.setRefreshing(true)

        posts_list.adapter = postsAdapter
        posts_list.layoutManager = LinearLayoutManager(activity)
        posts_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolling down (dy > 0) hides the button and scrolling up shows it; dy == 0
                // leaves it as it is.
                if (dy > 0) {
                    if (fab_new_post.visibility == View.VISIBLE) fab_new_post.hide()
                } else if (dy < 0) {
                    if (fab_new_post.visibility != View.VISIBLE) fab_new_post.show()
                }
            }
        })

        // This requires the hosting activity's layout to contain both fragment_drawer and
        // drawer_layout.
        navigationDrawer = activity?.supportFragmentManager?.findFragmentById(R.id.fragment_drawer) as NavigationDrawerLegacyRiptideFragment
        navigationDrawer?.setUpDrawer(R.id.fragment_drawer, activity?.findViewById<View>(R.id.drawer_layout) as DrawerLayout, null)

        newPostFab = FabController(activity, fab_new_post)

        // On the first view, loadSavedPosts starts an asynchronous load. Because firstLoad is
        // already false by the next check, updateView also runs at once with whatever the loader
        // holds. Later views of the same instance call only updateView.
        if (firstLoad) {
            savedPostsViewModel.loadSavedPosts()
            firstLoad = false
        }
        if (!firstLoad) savedPostsViewModel.updateView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Subscribe handlers below run only while the fragment is resumed.
        bus.register(this)

        // The click listener is wired again on each resume, unless a video player hid the button.
        if (!actionButtonHidden) {
            setupSubmitButton()
        }
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    override fun showPosts(savedPosts: List<Submission>) {
        // The list is cleared first so that each delivery replaces the shown posts instead of
        // adding duplicates.
        postsAdapter.clear()
        postsAdapter.addSubmissions(savedPosts)
        swipe_refresh_container.setRefreshing(false)
    }

    override fun showError() {

    }

    fun setupSubmitButton() {
        newPostFab.setClickListener {
            // Logged-in users get SubmitPostActivity with an empty subreddit extra; anyone else
            // gets a short snackbar.
            if (reddit.hasActiveUserContext()) {
                val intent = Intent(activity, SubmitPostActivity::class.java)
                intent.putExtra("subreddit", "")
                activity?.startActivity(intent)
            } else {
                val snackbar = Snackbar
                        .make(coordinator_layout, "Please login to do submit a publicContribution.", Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        }
    }

    @Subscribe
    fun userLoggedIn(loggedInEvent: UserLoggedInEvent) {
        // Reloads so the list reflects the account that just logged in.
        savedPostsViewModel.refresh()
    }

    @Subscribe
    fun youtubePlayerOpened(youtubePlayerOpenedEvent: YoutubePlayerOpenedEvent) {
        // The button is hidden only if it is showing, and the flag stops onResume from rewiring
        // it.
        if (newPostFab != null && newPostFab.isFabShown) {
            newPostFab.setVisibility(View.GONE)
            actionButtonHidden = true
        }
    }

    @Subscribe
    fun youtubePlayerClosed(youtubePlayerClosedEvent: YoutubePlayerClosedEvent) {
        // The reverse of the handler above: the button is shown and its click listener wired
        // again.
        if (newPostFab != null && !newPostFab.isFabShown) {
            newPostFab.setVisibility(View.VISIBLE)
            actionButtonHidden = false
            setupSubmitButton()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
