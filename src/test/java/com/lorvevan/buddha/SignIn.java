package com.lorvevan.buddha;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity;
import net.zenvora.jraw.legacy.RedditClient;
import unnamed.AddAccountEvent;
import unnamed.LoginFragment2;

/**
 * Signs a seeded user in through the app's own "Add account" flow: the drawer opens LoginFragment2,
 * whose WebView is given the authorization URL; the WebView's page start at the redirect URL (what a
 * browser would do next) is what the app's WebViewClient completes the login from.
 */
public final class SignIn {
  private SignIn() {}

  public static void asUser(BaseActivity activity, String username) {
    activity.getBus().post(new AddAccountEvent());
    Await.until("the sign-in page", () -> loginFragment(activity) != null && loginFragment(activity).getView() != null);
    WebView web = loginFragment(activity).getView().findViewById(R.id.login_web_view);
    String url = shadowOf(web).getLastLoadedUrl().replaceFirst("code=[^&]*", "code=signin." + username);
    shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    RedditClient client = activity.getRedditClient();
    Await.until(username + " signed in", () -> client.hasActiveUserContext() && username.equals(client.getAuthenticatedUser()));
    Await.until("the sign-in page closed", () -> loginFragment(activity) == null);
  }

  private static Fragment loginFragment(BaseActivity activity) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof LoginFragment2) return f;
    }
    return null;
  }
}
