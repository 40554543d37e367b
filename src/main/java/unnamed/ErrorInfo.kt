package unnamed

/**
 * duration is 0 when the caller does not give one.
 */
class ErrorInfo(val message: String, val duration: Int = 0)
