package unnamed

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock

/**
 * Truncated to Int. Uptime past 2147483647 ms, about 24.8 days, wraps negative.
 */
fun uptimeMillis(): Int = SystemClock.uptimeMillis().toInt()

fun buildNotification(
    context: Context,
    picture: Bitmap
): Notification {
    return gb.d(context, "com.reddit.riptide")
        .a(R.drawable.ic_baseline_save_alt_24_white)
        .a(context.getString(R.string.downloaded))
        .a(picture)
        .a(gb.b().a(picture).b(null as Bitmap?))
        .b()
}
