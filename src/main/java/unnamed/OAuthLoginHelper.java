/*
 * Starts a Reddit OAuth login inside a WebView. It builds installed-app credentials whose redirect
 * points to a loopback address on a fixed port. It then clears the WebView's state and loads the
 * authorization URL with the requested scope list.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.http.oauth.Credentials;
import net.zenvora.jraw.legacy.http.oauth.OAuthHelper;

public class OAuthLoginHelper {
    public void startLogin(Context context, Bus eventBus, WebView webView, RedditClient reddit) {
        final int PORT = 65010;
        OAuthHelper oAuthHelper = reddit.getOAuthHelper();
        Credentials credentials = Credentials.installedApp("YOUR_CLIENT_ID", "http://127.0.0.1:" + PORT + "/authorize_callback");

        // Clearing cookies, cache and saved form data keeps an earlier session or typed login from
        // being reused on the login page.
        CookieManager.getInstance().removeAllCookie();
        webView.clearCache(true);
        webView.getSettings().setSaveFormData(false);

        // The scopes go to the library as one comma-separated string; toExternalForm turns the
        // returned URL into the string that loadUrl takes.
        String authUrl = oAuthHelper.getAuthorizationUrl(credentials, true,
                "account,creddits,edit,history,identity,privatemessages,read,report,save,submit,subscribe,vote,mysubreddits")
                .toExternalForm();

        webView.loadUrl(authUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
        });
    }
}
