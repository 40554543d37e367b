/*
 * Shared listener for media scans that only writes a debug log line on completion.
 */
package unnamed

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("media_scan", "complete")
    }
}
