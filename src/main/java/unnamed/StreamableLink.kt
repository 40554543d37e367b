/*
 * Opens a submission from a streamable link in a PostPagerFragment that replaces main_content. The
 * transaction goes on the back stack, so Back returns to the previous screen.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import net.zenvora.jraw.legacy.models.Submission

class StreamableLink(url: String) : ContentHandler(url) {

    override fun loadContent(context: Context?, fragmentManager: FragmentManager?, submission: Submission?) {
        // Show the post in the pager
        val fragment = PostPagerFragment.newInstance(submission, "STREAMABLE", "0")
        // When fragmentManager is null, no transaction is made and nothing opens.
        val ft = fragmentManager?.beginTransaction()
        if (ft != null) {
            ft.replace(R.id.main_content, fragment)
            ft.addToBackStack(PostPagerFragment::class.java.name)
            ft.commit()
        }
    }
}
