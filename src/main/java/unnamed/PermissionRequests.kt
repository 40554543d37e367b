/*
 * Builds a permission request for a FragmentActivity, routes acceptance to the given block, and
 * asks immediately because constructing PermissionRequest triggers it.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

//region {PERMISSION CALLBACK WRAPPER}

fun FragmentActivity.requestPermissions(
    permissions: Array<String>,
    acceptedblock: (PermissionResult) -> Unit
): PermissionRequest {

    var builder: PermissionRequestBuilder = PermissionRequestBuilder.askPermission(this)
    var request =
        builder.request(permissions.toList()).onAccepted(AcceptedCallback(acceptedblock))

    return PermissionRequest(request)
}

//endregion
