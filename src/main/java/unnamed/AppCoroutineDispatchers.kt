/*
 * Groups the main, database and io coroutine dispatchers into one injectable value.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

data class AppCoroutineDispatchers(
    val main: CoroutineDispatcher,
    val database: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
