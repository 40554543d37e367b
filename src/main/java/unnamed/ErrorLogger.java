package unnamed;

import android.util.Log;

/**
 * Logs caught errors and hands them to the crash reporter.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        ErrorReporter.report(error);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

}
