package unnamed

import net.zenvora.jraw.legacy.http.oauth.OAuthHelper

/**
 * Reads the current `state` value from [net.zenvora.jraw.legacy.http.oauth.OAuthHelper] by reflection
 */
public fun OAuthHelper.getState(): String {
    val stateField = javaClass.getDeclaredField("state")
    stateField.isAccessible = true
    // The non-nullable cast throws if state has not been set yet.
    return stateField[this] as String
}
