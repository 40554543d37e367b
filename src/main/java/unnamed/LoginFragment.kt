/*
 * Runs an OAuth sign-in inside a WebView and hands the final redirect to a StatefulAuthHelper.
 * onCreate obtains the helper from the injected AccountHelper. onCreateView then wipes the
 * WebView's cache, history and cookies, attaches a client and loads the authorization URL from
 * that same helper. The client restyles each finished page with a bundled stylesheet. When a
 * starting page is the final redirect, it stops loading and completes the challenge on a
 * coroutine. Failures post an ErrorInfo on the bus, report the exception and back out of the
 * screen.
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
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zenvora.jraw.oauth.AccountHelper
import net.zenvora.jraw.oauth.StatefulAuthHelper

class LoginFragment : BaseFragment() {
    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var analytics: FirebaseAnalytics
    @Inject
    lateinit var accountHelper: AccountHelper
    @Inject
    lateinit var bus: Bus
    @Inject
    lateinit var threadDispatchers: AppCoroutineDispatchers
    @Inject
    lateinit var accountTableManager: AccountTableManager
    private lateinit var viewModel: LoginViewModel
    private lateinit var statefulAuthHelper: StatefulAuthHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before accountHelper is read two lines down, because reading a lateinit
        // field before it is set throws.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This single helper later builds the authorization URL, recognises the final redirect and
        // completes the challenge, so those steps share whatever state it keeps.
        statefulAuthHelper = accountHelper.switchToNewUser()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_login, container, false)

        val webView = root.findViewById<WebView>(R.id.login_web_view)

        // Clearing before the first load means no cookie from an earlier sign-in is sent with the
        // authorization request.
        clearWebData(webView)
        clearCookies(webView)
        setupWebViewClient(webView)
        // The client is attached before the load so onPageStarted sees the first page and every
        // redirect after it.
        loadAuthorizationUrl(webView)

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    private fun clearWebData(webview: WebView) {
        webview.clearCache(true)
        webview.clearHistory()
    }

    private fun clearCookies(webView: WebView) {
        // From API 22 on, all cookies are removed asynchronously with no callback and flush writes
        // the change out. Older versions remove them through a CookieSyncManager, and its sync
        // pushes the removal to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val syncManager = CookieSyncManager.createInstance(activity)
            syncManager.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            syncManager.stopSync()
            syncManager.sync()
        }
    }

    private fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                injectLoginCss(view)
            }

            override fun onPageStarted(view: WebView?, rawUrl: String?, favicon: Bitmap?) {
                try {
                    // A null URL is checked as an empty string rather than passed on as null.
                    if (statefulAuthHelper.isFinalRedirectUrl(rawUrl ?: "")) {
                        // The redirect carries the auth result; finish the OAuth flow off the main thread
                        webView.stopLoading()
                        // GlobalScope is not bound to the fragment, so the challenge can finish
                        // after the view is gone; the error path therefore reaches the activity
                        // only through a null check.
                        GlobalScope.launch {
                            try {
                                statefulAuthHelper.onUserChallenge(rawUrl ?: "")
                            } catch (e: Exception) {
                                // The catch below can't see this coroutine, so a failed challenge
                                // is handled the same way here, back on the main thread.
                                withContext(threadDispatchers.main) {
                                    bus.post(ErrorInfo("There was a problem logging in. Please try again"))
                                    ErrorReporter.report(e)
                                    activity?.onBackPressed()
                                }
                            }
                        }
                    } else {
                        val status = statefulAuthHelper.authStatus
                        when (status) {
                            StatefulAuthHelper.Status.WAITING_FOR_CHALLENGE -> Unit
                            else -> Unit
                        }
                    }
                } catch (e: Exception) {
                    // This catch covers failures on the main thread, such as in isFinalRedirectUrl
                    // or stopLoading.
                    bus.post(ErrorInfo("There was a problem logging in. Please try again"))
                    ErrorReporter.report(e)
                    activity?.onBackPressed()
                }

            }
        }
    }

    private fun injectLoginCss(webView: WebView) {
        try {
            val context = activity
            if (context != null) {
                // JavaScript is enabled only long enough to append the bundled stylesheet to the page
                webView.settings.javaScriptEnabled = true
                // The stylesheet is read whole into a buffer sized from available().
                val inputStream = context.assets.open("reddit_login_page.css")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                // NO_WRAP keeps the Base64 text on one line, so it fits inside the single-quoted
                // JavaScript string that window.atob decodes.
                val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
                val script = ("javascript:(function() {"
                        + "  var parent = document.getElementsByTagName('head').item(0);"
                        + "  var style = document.createElement('style');"
                        + "  style.type = 'text/css';"
                        + "  style.innerHTML = window.atob('" + encoded + "');"
                        + "  parent.appendChild(style)"
                        + "  })() ")
                // Loading a javascript: URL runs the script against the page already shown instead
                // of navigating away.
                webView.loadUrl(script)
                webView.settings.javaScriptEnabled = false
            }
        } catch (e: Exception) {
            // The message names the page load rather than the login, unlike the redirect errors
            // above.
            bus.post(ErrorInfo("There was an issue loading the login page. Please try again"))
            ErrorReporter.report(e)
            activity?.onBackPressed()
        }
    }

    private fun loadAuthorizationUrl(webView: WebView) {
        // trimMargin strips each line up to its '|', and the newlines then become commas, giving
        // "account,creddits,…,vote,mysubreddits" with 13 scopes.
        val scopes = """account
            |creddits
            |edit
            |history
            |identity
            |privatemessages
            |read
            |report
            |save
            |submit
            |subscribe
            |vote
            |mysubreddits""".trimMargin().replace("\n", ",")
        // The loaded URL starts the flow that onPageStarted watches until the final redirect
        // arrives.
        webView.loadUrl(statefulAuthHelper.getAuthorizationUrl(true, false, scopes))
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

    companion object
}
