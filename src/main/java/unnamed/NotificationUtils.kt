/*
 * Helpers for a download notification: uptimeMillis turns the uptime clock into an Int via toInt,
 * and buildNotification shows the downloaded picture.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.core.app.NotificationCompat

fun uptimeMillis(): Int = SystemClock.uptimeMillis().toInt()

fun buildNotification(
    context: Context,
    picture: Bitmap
): Notification {
    return NotificationCompat.Builder(context, "com.reddit.riptide")
        .setSmallIcon(R.drawable.ic_baseline_save_alt_24_white)
        .setContentTitle(context.getString(R.string.downloaded))
        .setLargeIcon(picture)
        .setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).bigLargeIcon(null as Bitmap?))
        .build()
}
