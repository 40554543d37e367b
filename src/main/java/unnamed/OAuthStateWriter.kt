package unnamed

import net.zenvora.jraw.oauth.StatefulAuthHelper

/**
 * Sets a new `state` value in [net.zenvora.jraw.oauth.StatefulAuthHelper] by reflection
 */
public fun StatefulAuthHelper.setState(state: String) {
    val stateField = javaClass.getDeclaredField("state")
    stateField.isAccessible = true
    // getDeclaredField finds only fields declared on the runtime class itself.
    stateField[this] = state
}
