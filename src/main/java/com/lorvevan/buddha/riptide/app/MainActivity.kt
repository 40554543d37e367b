/*
 * Runs the app's main screen: onCreate sets the layout, gets the submission view model, turns on
 * analytics, seeds default subreddits once and attaches one SubredditFragment. While the activity
 * is resumed it is registered on the Otto bus. Its @Subscribe methods turn events into actions:
 * opening links, starting search or profile activities, showing image quick views, sharing and
 * toasts. A result for request code 1 fetches a submission by id and passes it to LinkResolver to
 * open. Registering in onResume and unregistering in onPause means events arrive only while the
 * activity is in the foreground.
 */
package com.lorvevan.buddha.riptide.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubredditSearchResultsActivity
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.UserProfileActivity

import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import net.zenvora.jraw.legacy.models.Submission

import unnamed.ErrorInfo
import unnamed.SubmissionViewModel
import unnamed.SubmissionFetchTask
import unnamed.PostKind
import unnamed.LinkResolver
import unnamed.SubredditLists
import unnamed.OpenContributionEvent
import unnamed.OpenYoutubePlayerEvent
import unnamed.SearchResultEvent
import unnamed.ImageQuickViewEvent
import unnamed.SearchTextEvent
import unnamed.ShareNavigation
import unnamed.UserProfileNavigation
import unnamed.PreferenceUtils
import unnamed.DefaultSubredditRecord
import unnamed.OpenLinkEvent
import com.squareup.otto.Subscribe
import androidx.lifecycle.ViewModelProviders

class MainActivity : SubmissionsActivity(), HasSupportFragmentInjector {
  /**
   * Injected by Dagger and used only as the Context for the user profile Intent.
   */
  @Inject
  lateinit var context: Context

  /**
   * Set in onCreate and scoped to this activity. It records the last post opened through a link
   * event.
   */
  private lateinit var submissionViewModel: SubmissionViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    layoutResId = R.layout.activity_main
    super.onCreate(savedInstanceState)
    ButterKnife.bind(this)

    val eventPayload = Bundle()

    // Because the view model is scoped to this activity, the same instance survives configuration
    // changes.
    submissionViewModel = ViewModelProviders.of(
        this, viewModelFactory).get(SubmissionViewModel::class.java)

    // Configure analytics session tracking.
    firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    // Both values are milliseconds: a session counts after 20 s of activity and ends after 10
    // minutes idle.
    firebaseAnalytics.setMinimumSessionDuration(20000L)
    firebaseAnalytics.setSessionTimeoutDuration(600000L)
    // Logged only on a fresh start, not when the activity is recreated from saved state.
    savedInstanceState ?: firebaseAnalytics.logEvent("app_open", eventPayload)
    setupFirstLoad()
    showSubredditFragment()
  }

  private fun showSubredditFragment() {
    // Looks the fragment up by its class-name tag, so a fragment restored after recreation is
    // reused instead of being added a second time.
    var fragment: Fragment? = supportFragmentManager.findFragmentByTag(
        SubredditFragment::class.java.getName())
    if (fragment == null) {
      val subredditFragment = SubredditFragment.newInstance("")
      val tr = supportFragmentManager.beginTransaction()
      tr.add(R.id.frame_container, subredditFragment, SubredditFragment::class.java.getName())
      tr.commit()
      // Runs the add right away, so the fragment is attached by the time onCreate returns.
      supportFragmentManager.executePendingTransactions()
    }
  }

  private fun setupFirstLoad() {
    // The flag defaults to true when absent, so only the first launch seeds the defaults before
    // clearing it.
    if (PreferenceUtils.getBoolean(this, "isFirstLoad", true)) {
      addDefaultSubreddits()
      PreferenceUtils.putBoolean(this, "isFirstLoad", false)
    }
  }

  private fun addDefaultSubreddits() {
    for (subreddit in SubredditLists.DEFAULT_SUBREDDITS) {
      // Wraps each name from DEFAULT_SUBREDDITS in a record in the inherited defaultSubreddits
      // collection.
      defaultSubreddits.add(DefaultSubredditRecord(subreddit))
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Every other request code is ignored, and so is any result that is not RESULT_OK, such as a
    // cancel.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      val submissionId = data?.getStringExtra("submission_id") ?: ""
      // Fetches the submission asynchronously with redditClient, then passes the result and the
      // bus to LinkResolver.openContent.
      object : SubmissionFetchTask(redditClient, submissionId) {
        override fun onPostExecute(submission: Submission) {
          super.onPostExecute(submission)
          LinkResolver.openContent(bus, submission)
        }
      }.execute()
    }
  }

  override fun onResume() {
    super.onResume()
    try {
      // Paired with unregister in onPause. An IllegalArgumentException from register is caught, so
      // onResume still completes.
      bus.register(this)
    } catch (iae: IllegalArgumentException) {
    }

  }

  override fun onPause() {
    super.onPause()
    bus.unregister(this)
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  @Subscribe
  fun openLinkEvent(openLinkEvent: OpenLinkEvent) {
    val linkClicked = openLinkEvent.post
    // Stores the post in the view model before the event's own opener handles it.
    submissionViewModel.setLastSelectedPost(linkClicked)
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
    // Image posts get the quick view. Any other kind is opened through LinkResolver like a normal
    // link.
    if (LinkResolver.getPostType(openQuickViewEvent.post) == PostKind.Kind.IMAGE) {
      showImageQuickView(openQuickViewEvent)
    } else {
      LinkResolver.openContent(bus, openQuickViewEvent.post)
    }
  }

  @Subscribe
  public override fun openPublicContributionOptionsDialog(event: OpenContributionEvent) {
    super.openPublicContributionOptionsDialog(event)
  }

  @Subscribe
  fun shareEvent(shareEvent: ShareNavigation) {
    shareContent(shareEvent)
  }

  @Subscribe
  fun viewUserProfileEvent(viewUserProfileEvent: UserProfileNavigation) {
    val intent = Intent(context, UserProfileActivity::class.java)
    intent.putExtra("username", viewUserProfileEvent.username)
    startActivity(intent)
  }

  @Subscribe
  fun showToast(toastEvent: ErrorInfo) {
    Toast.makeText(this, toastEvent.message, toastEvent.duration).show()
  }

  @Subscribe
  fun searchTextEvent(searchTextEvent: SearchTextEvent) {}

  companion object {
    private val postListFragTag = "post_list_frag"
  }
}
