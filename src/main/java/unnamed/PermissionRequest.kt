/*
 * Asking happens in init, so constructing this object starts the request.
 */
package unnamed

class PermissionRequest(builder: PermissionRequestBuilder) {

    private var request: PermissionRequestBuilder = builder

    init {
        request.ask()
    }
}
