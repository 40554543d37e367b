package unnamed

/**
 * Groups the schedulers by role so they are injected and replaced together.
 */
data class AppRxSchedulers(
    val main: RxScheduler,
    val database: RxScheduler,
    val io: RxScheduler
)
