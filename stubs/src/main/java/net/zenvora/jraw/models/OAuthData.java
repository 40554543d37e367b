// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Tokens as the token store keeps them. */
public final class OAuthData {
    private final String accessToken;
    private final List<String> scopes;
    private final String refreshToken;
    private final Date expiration;

    private OAuthData(String accessToken, List<String> scopes, String refreshToken, Date expiration) {
        this.accessToken = accessToken;
        this.scopes = new ArrayList<>(scopes);
        this.refreshToken = refreshToken;
        this.expiration = expiration;
    }

    /** refreshToken may be null. */
    public static OAuthData create(String accessToken, List<String> scopes, String refreshToken, Date expiration) {
        return new OAuthData(accessToken, scopes, refreshToken, expiration);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Date getExpiration() {
        return expiration;
    }
}
