/*
 * Logs a Firebase "login" event only when the client is authenticated, tagging it with an id from
 * Md5Utils.md5 of the authenticated user, which is also set on ErrorReporter; any exception is
 * reported, not thrown.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import net.zenvora.jraw.legacy.RedditClient

fun FirebaseAnalytics.logLogin(reddit: RedditClient) {
    try {
        if (reddit.isAuthenticated()) {
            val bundle = Bundle()
            val id = Md5Utils.md5(reddit.getAuthenticatedUser())
            ErrorReporter.setUserIdentifier(id)
            bundle.putString(
                "user_id",
                id
            )
            logEvent("login", bundle)
        }
    } catch (e: java.lang.Exception) {
        ErrorReporter.report(e)
    }
}
