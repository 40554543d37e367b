/*
 * Groups the main, database and io Rx schedulers into one injectable value.
 */
package unnamed

import io.reactivex.Scheduler

data class AppRxSchedulers(
    val main: Scheduler,
    val database: Scheduler,
    val io: Scheduler
)
