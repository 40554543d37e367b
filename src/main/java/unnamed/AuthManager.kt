/*
 * Signs the shared RedditClient in, either as the app alone or as the stored active account, and
 * shows a toast when that fails. loginDefaultAccount picks the path from
 * AccountTableManager.activeAccount. Both paths build Credentials and pass them to authenticate,
 * which does the network work on a GlobalScope coroutine and returns at once. The account path
 * refreshes from the stored refresh token, saves the new token data and switches AccountHelper to
 * that user. No login method returns a result, and the client may not be authenticated yet when
 * one returns.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zenvora.jraw.android.SharedPreferencesTokenStore
import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.http.NetworkException
import net.zenvora.jraw.legacy.http.oauth.Credentials
import net.zenvora.jraw.legacy.http.oauth.OAuthException
import net.zenvora.jraw.oauth.AccountHelper

class AuthManager @Inject constructor(
    private val threadDispatchers: AppCoroutineDispatchers,
    private val context: Context,
    private val reddit: RedditClient,
    private val accountHelper: AccountHelper,
    private val tokenStore: SharedPreferencesTokenStore,
    private val accountTableManager: AccountTableManager
) {

    /**
     * The lock covers only picking the path and launching the coroutine; the network login itself
     * runs later, outside the lock.
     */
    @Synchronized
    fun loginDefaultAccount() {
        val default = accountTableManager.activeAccount
        // With no active account there is nothing to refresh, so it falls back to a userless
        // login.
        if (default == null)
            loginAsApp()
        else {
            loginWithAccount(default)
        }
    }

    /**
     * Each read starts a new userless login and returns the client at once, before that login
     * completes; it also switches AccountHelper to userless.
     */
    val client: RedditClient
        get() {
            loginAsApp()
            return reddit
        }

    fun loginAsApp() {
        // InstallationId must return a UUID string. Otherwise fromString throws here, before
        // authenticate's try block is reached.
        val appCreds = Credentials.userlessApp("YOUR_REDDIT_CLIENT_ID", UUID.fromString(InstallationId.getInstallationId(context)))
        authenticate(appCreds, true)
    }

    fun loginWithAccount(defaultAccount: AccountRecord) {
        // The record becomes active before the refresh, so it stays active even if the refresh
        // later fails.
        accountTableManager.setActiveAccount(defaultAccount)
        // The refresh token must be set on the helper before refreshToken(creds) runs inside
        // authenticate.
        reddit.oAuthHelper.setRefreshToken(defaultAccount.refreshToken)
        val appCreds = Credentials.installedApp("YOUR_REDDIT_CLIENT_ID", "http://127.0.0.1:65010/authorize_callback")
        // Passing false selects the refresh-token branch in authenticate.
        authenticate(appCreds, false)
    }

    /**
     * Success is silent; every failure is reported and ends in a long toast. The outer try only
     * sees errors from launching the coroutine, not from the login inside it.
     */
    fun authenticate(creds: Credentials, userless: Boolean) {
        try {
            GlobalScope.launch {
                var success = false
                var message = ""

                try {
                    // When offline, no network call is made and the user sees the same message as
                    // for a network error.
                    if (NetworkChecker.isConnected(context)) {
                        if (userless) {
                            val oauthData = reddit.oAuthHelper.easyAuth(creds)
                            reddit.authenticate(oauthData)
                            accountHelper.switchToUserless()
                        } else {
                            val refreshedOAuthData = reddit.oAuthHelper.refreshToken(creds)
                            reddit.authenticate(refreshedOAuthData)
                            // The refreshed token is stored for the authenticated user before
                            // AccountHelper switches to that user.
                            tokenStore.storeLatest(reddit.authenticatedUser, refreshedOAuthData.toOAuthData())
                            accountHelper.switchToUser(reddit.authenticatedUser)
                        }

                        success = true

                    } else {
                        success = false
                        message = "No internet connection"
                    }
                } catch (e: NetworkException) {
                    ErrorReporter.report(e)
                    success = false
                    message = "No internet connection"
                } catch (e: OAuthException) {
                    ErrorReporter.report(e)
                    success = false
                    message = "No internet connection"
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    message = "An unknown exception occurred.."
                    success = false
                }
                // Toasts must be shown on the main thread, hence the switch away from the
                // coroutine's dispatcher.
                withContext(threadDispatchers.main) {
                    if (!success) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
        }
        catch(ex : Exception) {
            ErrorReporter.report(ex)
        }
    }
}
