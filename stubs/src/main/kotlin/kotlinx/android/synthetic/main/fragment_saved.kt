// Stand-in for what the Kotlin Android Extensions plugin generated for layout fragment_saved.
package kotlinx.android.synthetic.main.fragment_saved

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorvevan.buddha.R

/**
 * Throws when the fragment has no view, unlike the plugin's code, which returns null.
 */
val Fragment.coordinator_layout: CoordinatorLayout
    get() = requireView().findViewById(R.id.coordinator_layout)

val Fragment.swipe_refresh_container: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipe_refresh_container)

val Fragment.posts_list: RecyclerView
    get() = requireView().findViewById(R.id.posts_list)

val Fragment.fab_new_post: FloatingActionButton
    get() = requireView().findViewById(R.id.fab_new_post)
