// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.http.oauth;

import java.net.URL;
import java.util.UUID;
import net.zenvora.jraw.standin.LocalReddit;

/**
 * Gets tokens from the in-memory service. Its authorization page is a stand-in: the URL it gives
 * is already the final redirect, carrying the state and the code of the data file's sign-in user
 * (see {@link LocalReddit#authorizationUrl}).
 */
public class OAuthHelper {
    // Read by the app through reflection (OAuthStateReader), so it must be declared here.
    private String state;
    private String refreshToken;
    private boolean permanent;

    public URL getAuthorizationUrl(Credentials credentials, boolean permanent, String... scopes) {
        this.state = UUID.randomUUID().toString();
        this.permanent = permanent;
        return LocalReddit.get().authorizationUrl(credentials.redirectUrl, state);
    }

    /** Reads the code from the redirect and exchanges it for tokens. */
    public OAuthData onUserChallenge(String redirectUrl, Credentials credentials) {
        String error = LocalReddit.queryParam(redirectUrl, "error");
        if (error != null) throw new OAuthException("authorization refused: " + error);
        String urlState = LocalReddit.queryParam(redirectUrl, "state");
        if (urlState == null || !urlState.equals(state)) throw new OAuthException("state does not match");
        return new OAuthData(LocalReddit.get().exchangeCode(LocalReddit.queryParam(redirectUrl, "code"), permanent));
    }

    /** Userless (app-only) token. */
    public OAuthData easyAuth(Credentials credentials) {
        if (!credentials.isUserless()) throw new OAuthException("easyAuth needs userless credentials");
        return new OAuthData(LocalReddit.get().appOnlyToken());
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /** A new access token for the user of the refresh token set before. */
    public OAuthData refreshToken(Credentials credentials) {
        return new OAuthData(LocalReddit.get().refresh(refreshToken));
    }
}
