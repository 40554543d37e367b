package unnamed

/**
 * code is 0 when the caller does not give one.
 */
class ErrorInfo(val message: String, val code: Int = 0)
