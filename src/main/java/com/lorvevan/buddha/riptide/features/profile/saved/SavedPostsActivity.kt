/*
 * Shows the saved posts in one fragment and reacts to bus events while resumed. On each onCreate
 * the activity obtains a SubmissionViewModel from viewModelFactory, which records the last post
 * opened through a link event. Before adding the fragment it looks it up by tag, so recreation
 * reuses the restored fragment instead of adding a duplicate. Navigation handlers mirror the
 * history screen, except that this screen has no subreddit search handler and no search-text
 * handler.
 */
package com.lorvevan.buddha.riptide.features.profile.saved

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.lorvevan.buddha.R
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.UserProfileActivity

import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import unnamed.ErrorInfo
import unnamed.OpenContributionEvent
import unnamed.OpenLinkEvent
import unnamed.ImageQuickViewEvent
import unnamed.OpenYoutubePlayerEvent
import unnamed.LinkResolver
import unnamed.PostKind
import unnamed.SavedPostsFragment
import unnamed.ShareNavigation
import com.squareup.otto.Subscribe
import unnamed.SubmissionViewModel
import unnamed.UserProfileNavigation

/**
 * Shows the saved posts
 */
class SavedPostsActivity : SubmissionsActivity(), HasSupportFragmentInjector {
    @Inject
    internal lateinit var context: Context

    private lateinit var submissionViewModel: SubmissionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        layoutResId = R.layout.activity_user_history
        super.onCreate(savedInstanceState)
        // ViewModelProviders keeps the view model across configuration changes, so after a
        // rotation this returns the same instance with its last selected post.
        submissionViewModel = ViewModelProviders.of(this, viewModelFactory)[SubmissionViewModel::class.java]

        // Called on every creation, unlike the history and mail screens, because
        // showSavedPostsFragment itself skips adding when a tagged fragment already exists.
        showSavedPostsFragment()

        if (savedInstanceState == null) {
            logViewItemList(javaClass.simpleName);
        }
    }

    private fun showSavedPostsFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(SavedPostsFragment::class.java.name)

        // This is also true when findFragmentByTag returns null, which is the case on a first
        // start.
        if (fragment !is SavedPostsFragment) {
            val savedPostsFragment = SavedPostsFragment.newInstance()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Uses add rather than replace, and commits without executePendingTransactions, so the
            // fragment attaches asynchronously after this method returns.
            fragmentTransaction.add(R.id.fragment_container,
                savedPostsFragment, SavedPostsFragment::class.java.name)
            fragmentTransaction.commit()
        }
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
        // The post is recorded before the opener runs, so the view model holds the choice even if
        // opening leaves this screen.
        submissionViewModel.setLastSelectedPost(openLinkEvent.post)
        openLinkEvent.opener.open(applicationContext, supportFragmentManager, openLinkEvent.post)
    }

    @Subscribe
    fun openYoutubePlayerEvent(openYoutubePlayerEvent: OpenYoutubePlayerEvent) {
        openSubmission(openYoutubePlayerEvent.submission, openYoutubePlayerEvent.videoId)
    }

    @Subscribe
    fun openImageQuickViewEvent(openQuickViewEvent: ImageQuickViewEvent) {
        // Only IMAGE posts get the quick view; any other kind goes to LinkResolver.openContent
        // with the bus.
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
        // The profile activity is started through the injected Context rather than this activity.
        val intent = Intent(context, UserProfileActivity::class.java)
        intent.putExtra("username", viewUserProfileEvent.username)
        context.startActivity(intent)
    }

    @Subscribe
    fun showToast(toastEvent: ErrorInfo) {
        // duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast.makeText(this, toastEvent.message, toastEvent.duration).show()
    }

    companion object {

        private const val savedPostsTag = "savedPostsFrag"
    }
}
