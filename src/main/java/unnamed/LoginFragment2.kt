/*
 * Runs the OAuth login flow inside a web view: it loads the authorization page and then watches
 * every page the web view starts. When a redirect carries an authorization code, it exchanges that
 * code for tokens on a background coroutine. On success it saves the tokens, inserts an account
 * row, posts an AccountLoginEvent on the bus and pops the screen. Failures post an ErrorInfo and
 * also pop the screen. The stateful auth helper is created in onCreate, so onCreateView relies on
 * onCreate having run first, and loginInProgress keeps the code exchange from starting twice.
 */
package unnamed

import com.squareup.otto.Bus
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProviders
import com.github.ybq.android.spinkit.SpinKitView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zenvora.jraw.android.SharedPreferencesTokenStore
import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.http.oauth.Credentials
import net.zenvora.jraw.legacy.http.oauth.OAuthData
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.oauth.StatefulAuthHelper

class LoginFragment2: BaseFragment() {

    private lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var bus: Bus
    @Inject
    lateinit var threadDispatchers: AppCoroutineDispatchers
    @Inject
    lateinit var accountTableManager: AccountTableManager
    @Inject
    lateinit var reddit: RedditClient
    @Inject
    lateinit var tokenStore: SharedPreferencesTokenStore
    @Inject
    lateinit var accountHelper: AccountHelper

    /**
     * Set in onCreate by switching the account helper to a new user. initAuthState and
     * loadAuthorizationPage both use it, so they must run after onCreate.
     */
    private lateinit var statefulAuthHelper: StatefulAuthHelper
    private val credentials = Credentials.installedApp("YOUR_REDDIT_CLIENT_ID", "http://127.0.0.1:65010/authorize_callback")
    /**
     * Set when the first URL containing "code=" is seen and never reset, so a later redirect in
     * the same fragment instance does not start a second exchange.
     */
    private var loginInProgress = false
    /**
     * A failed code exchange is reported like the other login errors, and nothing is stored.
     */
    private val loginErrorHandler = CoroutineExceptionHandler { _, e ->
        ErrorLogger.log(e)
        // The handler can run on a worker thread, so posting to the bus and navigating back are
        // moved to the main dispatcher.
        GlobalScope.launch(threadDispatchers.main) {
            bus.post(ErrorInfo("There was a problem logging in. Please try again"))
            activity?.onBackPressed()
        }
    }

    companion object {
        fun newInstance(): LoginFragment2 {
            return LoginFragment2()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that accountHelper, used on the next line, is
        // already set.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        statefulAuthHelper = accountHelper.switchToNewUser()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        val webView = view.findViewById<WebView>(R.id.login_web_view)

        // Cache, history and cookies are cleared before loading, so a session left in the web view
        // is not reused and the user signs in afresh.
        clearWebCache(webView)
        clearCookies(webView)
        setupWebViewClient(webView)
        loadAuthorizationPage(webView)
        // Runs after loadAuthorizationPage, so the state it copies is read after the authorization
        // URL has been built.
        initAuthState()

        return view
    }

    /**
     * Copies the state of the reddit client's OAuth helper into the stateful auth helper.
     */
    private fun initAuthState() {
        val oAuthHelper = reddit.oAuthHelper

        val state = oAuthHelper.getState()
        statefulAuthHelper.setState(state)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    private fun clearWebCache(webView: WebView) {
        webView.clearCache(true)
        webView.clearHistory()
    }

    private fun clearCookies(webView: WebView) {
        // On API 22 and later, CookieManager can remove and flush cookies by itself. Older
        // releases need a CookieSyncManager around the removal so the change reaches storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(activity)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * Sets a WebViewClient that styles the login page, shows the spinner while the callback is loading and completes
     * the login once a redirect carries an authorization code.
     */
    private fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (view != null) {
                    injectLoginStyle(view)

                    // The stylesheet is injected into every finished page. Only pages outside the
                    // local callback, such as the authorization page on first load, make the web
                    // view visible and hide the spinner.
                    if (url != null && url.startsWith("http://127.0.0.1").not()) {
                        val webView = this@LoginFragment2.view?.findViewById<WebView>(R.id.login_web_view)
                        webView?.visibility = View.VISIBLE

                        val spinner = this@LoginFragment2.view?.findViewById<SpinKitView>(R.id.loading_spinner)
                        spinner?.visibility = View.GONE
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                try {
                    // A redirect to the local callback hides the page and shows the spinner while
                    // the code exchange runs.
                    if (url != null && url.startsWith("http://127.0.0.1")) {
                        val webView = this@LoginFragment2.view?.findViewById<WebView>(R.id.login_web_view)
                        webView?.visibility = View.INVISIBLE

                        val spinner = this@LoginFragment2.view?.findViewById<SpinKitView>(R.id.loading_spinner)
                        spinner?.visibility = View.VISIBLE
                    }
                    // Only the first redirect carrying an authorization code is handled
                    if (loginInProgress.not() && url?.contains("code=") == true) {
                        loginInProgress = true
                        // The exchange runs off the main thread in GlobalScope. Exceptions thrown
                        // inside it reach loginErrorHandler, not the catch below, which only sees
                        // failures up to the launch.
                        GlobalScope.launch(loginErrorHandler) {
                            val authHelper = reddit.oAuthHelper
                            // The helper reads the redirect URL with the credentials to produce
                            // the token data. The client is authenticated with that data before
                            // me() is called.
                            val oAuthData = authHelper.onUserChallenge(url, credentials)
                            reddit.authenticate(oAuthData)
                            val me = reddit.me()
                            // Success needs non-null data whose "error" field is missing or empty;
                            // any non-empty error value takes the else branch.
                            if (oAuthData != null && oAuthData.data("error").isNullOrEmpty()) {
                                val account = AccountRecord(
                                    null, me.fullName, oAuthData.accessToken,true,
                                    oAuthData.dataNode.toString(), oAuthData.refreshToken
                                )
                                // storeUser does not wait for its coroutine, so the insert and
                                // analytics logging go ahead while the token store is still being
                                // written.
                                storeUser(me.fullName, oAuthData)
                                val id = accountTableManager.insert(account)
                                firebaseAnalytics.logLogin(reddit)
                                // Posting to the bus and calling onBackPressed are UI work, so
                                // they switch to the main dispatcher.
                                withContext(threadDispatchers.main) {
                                    bus.post(AccountLoginEvent(id, me.fullName))
                                    activity?.onBackPressed()
                                }
                            } else {
                                // login error
                                withContext(threadDispatchers.main) {
                                    // The failure event is built with false in place of an account
                                    // id, together with the user's full name.
                                    bus.post(AccountLoginEvent(false, me.fullName))
                                    activity?.onBackPressed()
                                }
                            }
                        }
                    }
                }catch (e: Exception) {
                    // Reached for failures in the visibility changes or in launching the
                    // coroutine; the user is told and the screen is popped.
                    bus.post(ErrorInfo("There was a problem logging in. Please try again"))
                    ErrorLogger.log(e)
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun storeUser(username: String, oAuthData: OAuthData) {
        // The three steps run in order on one background coroutine, so switchToUser runs only
        // after the latest token data and the refresh token are written.
        with(GlobalScope.async {
            tokenStore.storeLatest(username, oAuthData.toOAuthData())
            tokenStore.storeRefreshToken(username, oAuthData.refreshToken)
            accountHelper.switchToUser(username)
        }) {
            start()
        }
    }

    /**
     * Injects the login page CSS from the assets into the loaded page.
     */
    private fun injectLoginStyle(view: WebView) {
        try {
            val activity = activity

            if (activity != null) {
                with(view.settings) {
                    // JavaScript is enabled only around loading the javascript: URL below and is
                    // turned off again afterwards.
                    javaScriptEnabled = true
                }
                // The whole asset is read into a buffer sized by available(), then Base64-encoded
                // without line breaks. This lets it sit inside a single-quoted JavaScript string,
                // which atob decodes back to CSS.
                val inputStream = activity.assets.open("reddit_login_page.css")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                view.loadUrl(
                    "javascript:(function() {" +
                    "  var parent = document.getElementsByTagName('head').item(0);" +
                    "  var style = document.createElement('style');" +
                    "  style.type = 'text/css';" +
                    "  style.innerHTML = window.atob('" + Base64.encodeToString(buffer,
                        Base64.NO_WRAP
                    ) + "');" +
                    "  parent.appendChild(style)" +
                    "  })() "
                )
                with(view.settings) {
                    javaScriptEnabled = false
                }
            }
        } catch (e: Exception) {
            // A styling failure is treated like a login failure: an error is posted and the screen
            // is popped.
            bus.post(ErrorInfo("There was an issue loading the login page. Please try again"))
            ErrorLogger.log(e)
            activity?.onBackPressed()
        }
    }

    /**
     * Loads the reddit authorization page into the web view.
     */
    private fun loadAuthorizationPage(webView: WebView) {
        // Spread as varargs into both authorization URL calls, so the two helpers receive the same
        // scopes.
        val scopes = arrayOf("account,creddits,edit,history,identity,privatemessages,read,report,save,submit,subscribe,vote,mysubreddits")

        val authUrl = reddit.oAuthHelper.getAuthorizationUrl(
            credentials, true,
            *scopes
        ).toExternalForm()

        // Builds an authorization URL from the stateful helper with the same scopes, but the web
        // view loads the URL from the reddit client's helper.
        statefulAuthHelper.getAuthorizationUrl(
            true,
            true, *scopes

        )
        webView.loadUrl(authUrl)
    }

    override fun showProgress() {
        TODO("not implemented")
    }

    override fun hideProgress() {
        TODO("not implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
