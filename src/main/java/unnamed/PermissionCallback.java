package unnamed;

/**
 * Receives the outcome of a runtime permission request.
 */
public interface PermissionCallback {
    void onResult(PermissionResult result);
}
