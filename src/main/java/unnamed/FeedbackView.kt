package unnamed

import android.widget.Toast

/**
 * Basic interface for a View that should show "loading" progress, a temporary ("toast") message, or a message to the
 * developers (error reporting).
 */
interface FeedbackView {

    /**
     * Displays a short message to the user (usually via a `Toast`) with the given duration.
     *
     * @param exception The exception that caused the Toast to be displayed.
     */
    fun displayToast(message: String, exception: Exception, report: Boolean = true, duration: Int = Toast.LENGTH_SHORT)

    /**
     * Shows an indication to the user that something is happening. This can be something as minimal as a spinner, a
     * progress bar, a status message, or something else.
     */
    fun showProgress()

    /** Hides the progress indication. */
    fun hideProgress()
}
