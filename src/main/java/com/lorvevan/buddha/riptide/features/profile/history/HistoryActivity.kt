/*
 * Hosts one history list fragment for a user and a contribution kind, and turns events posted on
 * the shared bus into navigation. The kind and user name come from the launching intent's extras
 * on first creation and again on each new intent, and every read is followed by replacing whatever
 * fragment sits in the container. The activity is registered on the bus only between onResume and
 * onPause, so the @Subscribe methods run only while it is in the foreground. Links, video, images,
 * sharing and option dialogs go through helpers inherited from SubmissionsActivity, while
 * subreddit searches and profile views start other activities.
 */
package com.lorvevan.buddha.riptide.features.profile.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lorvevan.buddha.R
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubredditSearchResultsActivity
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.UserProfileActivity

import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import unnamed.ErrorInfo
import unnamed.HistoryFragment
import unnamed.OpenContributionEvent
import unnamed.OpenLinkEvent
import unnamed.ImageQuickViewEvent
import unnamed.OpenYoutubePlayerEvent
import unnamed.LinkResolver
import unnamed.PostKind
import unnamed.SearchResultEvent
import unnamed.SearchTextEvent
import unnamed.ShareNavigation
import com.squareup.otto.Subscribe
import unnamed.UserProfileNavigation

class HistoryActivity : SubmissionsActivity(), HasSupportFragmentInjector {

    @Inject internal lateinit var context: Context

    /**
     * These defaults hold only until an intent's extras overwrite them; after recreation from
     * saved state they are not read again, and the fragment manager restores the old fragment
     * instead.
     */
    private var historyType = "overview"
    private var username = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // creation runs.
        layoutResId = R.layout.activity_user_history
        super.onCreate(savedInstanceState)

        // Only on a fresh start: after recreation the restored fragment is kept, and replacing it
        // here would discard its state.
        if (savedInstanceState == null) {
            historyType = intent.getStringExtra("public_contribution_type")
            username = intent.getStringExtra("username")
            showHistoryFragment()
            logViewItemList(javaClass.simpleName);
        }
    }

    /**
     * A new request delivered to this same instance, for example for another user, reads the
     * extras again and replaces the fragment rather than stacking a second one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        historyType = intent.getStringExtra("public_contribution_type")
        username = intent.getStringExtra("username")
        showHistoryFragment()
    }

    private fun showHistoryFragment() {
        val historyFragment = HistoryFragment.newInstance(historyType, username)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in fragment_container, and the class name is used
        // as its tag.
        fragmentTransaction.replace(R.id.fragment_container,
            historyFragment, HistoryFragment::class.java.name)
        fragmentTransaction.commit()
        fragmentManager.executePendingTransactions()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    @Subscribe
    fun openLinkEvent(openLinkEvent: OpenLinkEvent) {
        openLinkEvent.opener.open(applicationContext, supportFragmentManager, openLinkEvent.post)
    }

    @Subscribe
    fun openYoutubePlayerEvent(openYoutubePlayerEvent: OpenYoutubePlayerEvent) {
        openSubmission(openYoutubePlayerEvent.submission, openYoutubePlayerEvent.videoId)
    }

    @Subscribe
    fun searchSubredditEvent(searchSubredditEvent: SearchResultEvent) {
        val intent = Intent(this, SubredditSearchResultsActivity::class.java)
        intent.putExtra("search_text", searchSubredditEvent.query)
        startActivity(intent)
    }

    @Subscribe
    fun openImageQuickViewEvent(openQuickViewEvent: ImageQuickViewEvent) {
        // Only IMAGE posts open the quick view on this screen; every other kind is handed to
        // LinkResolver.openContent together with the bus.
        if (LinkResolver.getPostType(openQuickViewEvent.submission) == PostKind.Kind.IMAGE) {
            showImageQuickView(openQuickViewEvent)
        } else {
            LinkResolver.openContent(bus, openQuickViewEvent.submission)
        }
    }

    @Subscribe
    override fun openPublicContributionOptionsDialog(event: OpenContributionEvent) {
        super.openPublicContributionOptionsDialog(event)
    }

    @Subscribe
    fun shareEvent(shareEvent: ShareNavigation) {
        shareContent(shareEvent)
    }

    @Subscribe
    fun viewUserProfileEvent(viewUserProfileEvent: UserProfileNavigation) {
        // The intent is built from the injected Context and started through it, not through this
        // activity.
        val intent = Intent(context, UserProfileActivity::class.java)
        intent.putExtra("username", viewUserProfileEvent.username)
        context.startActivity(intent)
    }

    @Subscribe
    fun searchTextEvent(searchTextEvent: SearchTextEvent) {
        // Ignored on this screen
    }

    @Subscribe
    fun showToast(toastEvent: ErrorInfo) {
        // duration is passed to Toast as it is, so it has to be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(this, toastEvent.message, toastEvent.duration).show()
    }

    companion object
}
