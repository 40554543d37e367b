package unnamed;

import android.content.Context;

import net.zenvora.jraw.legacy.ApiException;

/**
 * Turns an error returned by the reddit API into a message for the user.
 */
public class ApiErrors {

    public static String getMessage(Context context, ApiException e) {
        String reason = e.getReason();
        if (reason != null && !reason.isEmpty()) {
            return reason;
        }
        return context.getResources().getString(R.string.reply_failed);
    }
}
