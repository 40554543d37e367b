package unnamed

import android.widget.Toast

/**
 * duration is Toast.LENGTH_SHORT when the caller does not give one.
 */
class ErrorInfo(val message: String, val duration: Int = Toast.LENGTH_SHORT)
