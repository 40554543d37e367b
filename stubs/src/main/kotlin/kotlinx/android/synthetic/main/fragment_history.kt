// Stand-in for what the Kotlin Android Extensions plugin generated for layout fragment_history.
package kotlinx.android.synthetic.main.fragment_history

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvevan.buddha.R

val Fragment.swipe_refresh_container: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipe_refresh_container)

val Fragment.history_list: RecyclerView
    get() = requireView().findViewById(R.id.history_list)
