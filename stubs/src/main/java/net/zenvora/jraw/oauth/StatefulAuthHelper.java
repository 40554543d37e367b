// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.oauth;

import java.util.UUID;
import net.zenvora.jraw.android.SharedPreferencesTokenStore;
import net.zenvora.jraw.legacy.http.oauth.OAuthData;
import net.zenvora.jraw.legacy.http.oauth.OAuthException;
import net.zenvora.jraw.standin.LocalReddit;

/**
 * Signs a new user in: the authorization URL (the stand-in's final redirect, see LocalReddit),
 * then the code exchange, whose tokens go to the token store under the user's name.
 */
public class StatefulAuthHelper {
    public enum Status { INIT, WAITING_FOR_CHALLENGE, AUTHORIZED }

    // Written by the app through reflection (OAuthStateWriter), so it must be declared here.
    private String state;
    private Status status = Status.INIT;
    private boolean permanent;
    private final String redirectUrl;
    private final SharedPreferencesTokenStore tokenStore;

    StatefulAuthHelper(String redirectUrl, SharedPreferencesTokenStore tokenStore) {
        this.redirectUrl = redirectUrl;
        this.tokenStore = tokenStore;
    }

    public String getAuthorizationUrl(boolean requestRefreshToken, boolean useMobileSite, String... scopes) {
        state = UUID.randomUUID().toString();
        permanent = requestRefreshToken;
        status = Status.WAITING_FOR_CHALLENGE;
        return LocalReddit.get().authorizationUrl(redirectUrl, state).toExternalForm();
    }

    public boolean isFinalRedirectUrl(String url) {
        return url.startsWith(redirectUrl) && (url.contains("code=") || url.contains("error="));
    }

    /** Exchanges the code of the final redirect and stores the tokens under the signed-in user's name. */
    public void onUserChallenge(String finalUrl) {
        if (status != Status.WAITING_FOR_CHALLENGE) throw new IllegalStateException("no authorization URL was asked for");
        String error = LocalReddit.queryParam(finalUrl, "error");
        if (error != null) throw new OAuthException("authorization refused: " + error);
        if (!String.valueOf(state).equals(LocalReddit.queryParam(finalUrl, "state"))) throw new OAuthException("state does not match");
        OAuthData data = new OAuthData(LocalReddit.get().exchangeCode(LocalReddit.queryParam(finalUrl, "code"), permanent));
        String user = LocalReddit.get().userForToken(data.getAccessToken());
        tokenStore.storeLatest(user, net.zenvora.jraw.models.OAuthData.create(data.getAccessToken(), data.getScopes(),
                data.getRefreshToken(), data.getExpirationDate()));
        if (data.getRefreshToken() != null) tokenStore.storeRefreshToken(user, data.getRefreshToken());
        status = Status.AUTHORIZED;
    }

    public Status getAuthStatus() {
        return status;
    }
}
