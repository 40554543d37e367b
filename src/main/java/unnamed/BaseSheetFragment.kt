/*
 * Gives bottom sheets a main-thread coroutine scope bound to a Job made in onCreate and cancelled
 * in onDestroy; reading coroutineContext before onCreate throws, since job is lateinit.
 */
package unnamed

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseSheetFragment : BottomSheetDialogFragment(), Injectable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    protected lateinit var job: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
