package unnamed;

import android.util.Log;

/**
 * Crash-report stand-in: reports go to the log, tagged with the signed-in user's id when known.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private static String userIdentifier;

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e(TAG, "user " + userIdentifier, error);
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

}
