/*
 * A ViewModel that receives a RedditClient by injection but keeps no reference to it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.zenvora.jraw.legacy.RedditClient

class SubredditsViewModel @Inject constructor(reddit: RedditClient) : ViewModel() {
}
