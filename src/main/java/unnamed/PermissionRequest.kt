package unnamed

class PermissionRequest(runtimePermission: PermissionRequestBuilder) {

    private var request: PermissionRequestBuilder = runtimePermission

    /**
     * Building this object asks for the permissions straight away.
     */
    init {
        request.ask()
    }
}
