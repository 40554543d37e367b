package unnamed

/** Logs this error through ErrorLogger. */
fun Throwable.log() = ErrorLogger.log(this)
