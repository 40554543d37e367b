/*
 * Stand-in for what the Kotlin Android Extensions plugin generated for layout post_holder: the
 * views of a fragment's layout, looked up by id. The plugin no longer runs with Kotlin 1.9.
 */
package kotlinx.android.synthetic.main.post_holder

import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorvevan.buddha.R

val Fragment.swipe_refresh_container: SwipeRefreshLayout
  get() = requireView().findViewById(R.id.swipe_refresh_container)

val Fragment.recyclerview_comments: RecyclerView
  get() = requireView().findViewById(R.id.recyclerview_comments)

val Fragment.fab_menu: LinearLayout
  get() = requireView().findViewById(R.id.fab_menu)

val Fragment.fab_upvote: FloatingActionButton
  get() = requireView().findViewById(R.id.fab_upvote)

val Fragment.fab_downvote: FloatingActionButton
  get() = requireView().findViewById(R.id.fab_downvote)

val Fragment.fab_save: FloatingActionButton
  get() = requireView().findViewById(R.id.fab_save)

val Fragment.fab_more: FloatingActionButton
  get() = requireView().findViewById(R.id.fab_more)

val Fragment.commentFab: FloatingActionButton
  get() = requireView().findViewById(R.id.commentFab)

val Fragment.coordinatorLayout: CoordinatorLayout
  get() = requireView().findViewById(R.id.coordinatorLayout)
