package unnamed

/**
 * An interface for views that need to display an informational, warning, or error message.
 */
interface MessageView {

    /**
     * Shows a message to the user, optionally reporting it.
     *
     * @param exception The `Throwable` that caused the message. Can be null.
     */
    fun showMessage(type: Int, message: String, report: Boolean, exception: Exception?)
}
