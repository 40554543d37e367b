package unnamed

import net.zenvora.jraw.oauth.StatefulAuthHelper

/**
 * Sets a new `state` value in [net.zenvora.jraw.oauth.StatefulAuthHelper] by reflection
 */
public fun StatefulAuthHelper.setState(state: String) {
    val state1 = javaClass.getDeclaredField("state")
    state1.isAccessible = true
    // getDeclaredField finds only fields declared on the runtime class itself.
    state1[this] = state
}
