/*
 * Keeps the last selected post in memory for screens sharing this ViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.Submission

/** Holds the post the user selected last. */
class SubmissionViewModel @Inject constructor(reddit: RedditClient) : ViewModel() {

    /**
     * Reading before any set throws, since the lateinit field is uninitialized.
     */
    private lateinit var lastSelectedPost : Submission

    fun getLastSelectedPost(): Submission = lastSelectedPost

    fun setLastSelectedPost(post: Submission) {
        lastSelectedPost = post
    }

}
