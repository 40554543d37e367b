/*
 * Builds the newer OAuthData from the legacy one, copying token, refresh token, expiration date
 * and scopes (as a mutable list).
 */
package unnamed

import net.zenvora.jraw.models.OAuthData

/**
 * Converts instances of [net.zenvora.jraw.legacy.http.oauth.OAuthData] to [OAuthData]
 */
public fun net.zenvora.jraw.legacy.http.oauth.OAuthData.toOAuthData(): OAuthData {
    return OAuthData.create(
        this.accessToken, this.scopes.toMutableList(), this.refreshToken, this.expirationDate
    )
}
