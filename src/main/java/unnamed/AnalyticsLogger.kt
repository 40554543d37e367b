/*
 * Builds Firebase Analytics event bundles for selecting a subreddit, sharing and searching, and
 * logs each under the matching standard event name. The object holds no state, so its calls can
 * come in any order.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logSubredditSelect(firebaseAnalytics: FirebaseAnalytics, subreddit: String) {
        val selectContentBundle = Bundle()
        selectContentBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Subreddit")
        selectContentBundle.putString(FirebaseAnalytics.Param.ITEM_ID, subreddit)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectContentBundle)
    }

    fun logShare(firebaseAnalytics: FirebaseAnalytics, contentType: String, itemId: String, method: String = "") {
        val shareBundle = Bundle()
        shareBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        shareBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        // METHOD is added only for a non-blank method, so the default empty string leaves that
        // parameter out of the share event.
        if (method.isNotBlank()) shareBundle.putString(FirebaseAnalytics.Param.METHOD, method)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, shareBundle)
    }

    fun logSearch(firebaseAnalytics: FirebaseAnalytics, searchTerm: String) {
        val searchBundle = Bundle()
        searchBundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, searchBundle)
    }
}
