/*
 * Adapts a lambda into a PermissionCallback, forwarding each result unchanged.
 */
package unnamed

internal class AcceptedCallback(private val onAccepted: (PermissionResult) -> Unit) : PermissionCallback {
    override fun onResult(result: PermissionResult) {
        onAccepted.invoke(result)
    }
}
