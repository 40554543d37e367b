/*
 * Resolves a submission's link to a playable video URI and hands it to the attached
 * StreamableView. v.redd.it links use the submission's fallback URL. Streamable links are looked
 * up through VideoApi on the io dispatcher, and any other host yields null. The result is shown on
 * the main dispatcher, and a missing URL is reported by posting ErrorInfo to the bus.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.squareup.otto.Bus
import android.content.res.Resources
import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.withContext
import net.zenvora.jraw.legacy.models.Submission

class StreamableViewModel @Inject constructor(
    val bus: Bus,
    private val dispatchers: AppCoroutineDispatchers,
    val streamableApi: VideoApi
) : ViewModel() {
    /**
     * Must be set before loadVideo or resetVideo is called.
     */
    lateinit var streamableView: StreamableView

    suspend fun loadVideo(
        submission: Submission
    ) {
        try {
            // A link without a host does nothing at all: it shows no video and reports no error.
            Uri.parse(submission.url)?.takeIf { it.host != null }?.let { streamableUrl ->
                val videoUrl = withContext(dispatchers.io) {
                    when (streamableUrl.host?.toLowerCase()) {
                        "v.redd.it" -> {
                            submission.videoFallbackUrl
                        }
                        "www.streamable.com", "streamable.com" -> try {
                            val videoId = submission.url.split("/").last()
                            val videoDetailsResponse = streamableApi.getVideo(videoId).execute()
                            // The fallback media URL is preferred, and the primary one is used
                            // only when the fallback is blank.
                            var videoUrl = videoDetailsResponse.body()?.media?.fallback?.url.orEmpty()
                            if (videoUrl.isNullOrBlank()) {
                                videoUrl = videoDetailsResponse.body()?.media?.primary?.url.orEmpty()
                            }
                            if (videoUrl.isNullOrBlank()) {
                                //fail. couldnt find video
                                streamableView.displayToast(
                                    message = "Could not load video.",
                                    exception = Resources.NotFoundException("Could not load video on post  ${submission.id} with url ${submission.url}")
                                )
                            }
                            // When both are blank this returns "", so the main block below also
                            // posts an error after the toast.
                            videoUrl
                        } catch (e: Exception) {
                            e.log()
                            bus.post(ErrorInfo(message = "Could not load video."))
                            // A null result here leads to the bus error in the main block too.
                            null
                        }
                        else -> null
                    }
                }
                withContext(dispatchers.main) {
                    if (!videoUrl.isNullOrEmpty()) {
                        streamableView.showVideo(Uri.parse(videoUrl!!))
                    }else{
                        bus.post(ErrorInfo(message = "Cannot load video at this time."))
                        NullPointerException("Video url was null when trying to load the streamable for url '${submission.url}' for submission id '${submission.id}'").log()
                    }
                }
            }
        } catch (e: Exception) {
            e.log()
            bus.post(ErrorInfo(message = "Cannot load video at this time."))
        }
    }

    fun resetVideo() {
        streamableView.reset()
    }


    interface StreamableView : FeedbackView {
        fun showVideo(uri: Uri)
        fun reset()
    }
}
