/*
 * Fluent builder: askPermission creates it for an activity, request adds permission names,
 * onAccepted sets the callback and ask runs the check. Permissions already granted are filtered
 * out, and if none remain the callback fires at once on the same call. Otherwise a UI-less
 * RequestFragment is added and issues the system request. That fragment holds a reference back to
 * this builder and calls accepted only when every result is granted. After a denial or an empty
 * result, the callback is not called.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and calls the accepted callback once all of them are granted.
 */
public class PermissionRequestBuilder {

    private static final String TAG = "PermissionRequestFragment";
    private static final int REQUEST_CODE = 23;

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionCallback acceptedCallback;

    private PermissionRequestBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequestBuilder askPermission(FragmentActivity activity) {
        return new PermissionRequestBuilder(activity);
    }

    public PermissionRequestBuilder request(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public PermissionRequestBuilder onAccepted(PermissionCallback callback) {
        this.acceptedCallback = callback;
        return this;
    }

    /**
     * Calls the accepted callback at once when every permission is already granted; otherwise a
     * headless fragment asks the user and calls it if the user grants them all.
     */
    public void ask() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            accepted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        // commitNow attaches the fragment before the next line runs, because requestPermissions
        // needs the fragment attached to its host.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private void accepted() {
        if (acceptedCallback != null) {
            // The result lists every requested permission, including any that were already granted
            // before asking.
            acceptedCallback.onResult(new PermissionResult(permissions));
        }
    }

    /**
     * Receives the user's answer and removes itself.
     */
    public static class RequestFragment extends Fragment {

        PermissionRequestBuilder request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself first, whatever the outcome.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // An empty grantResults array, which arrives when the request is interrupted, counts
            // as not accepted.
            if (request != null && grantResults.length > 0) {
                request.accepted();
            }
        }
    }
}
