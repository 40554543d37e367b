/*
 * Drives an image post screen: the repository is given a submission id, then loadPostImage
 * subscribes to its submission stream, and each emitted submission's URL is resolved to a media
 * link. GIF links start a second load whose result is shown as a gif, while any other link is
 * shown as a plain image. Both observers hide the loading indicator when their stream finishes and
 * report failures through the view, telling network loss apart from other errors.
 */
package unnamed

import androidx.lifecycle.ViewModel
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * imagePostView is lateinit, so it must be assigned before loadPostImage or reloadGif is called.
 */
class ImagePresenter @Inject constructor(val imageModel: ImageSubmissionRepository) : ViewModel() {

    interface ImagePostView : MessageView {
        fun showLoading()
        fun showImage(imageURL: String)
        fun showGif(imgurGif: AlbumImage)
        fun hideLoading()
    }

    lateinit var imagePostView: ImagePostView

    /**
     * Only stores the id in the repository; nothing is shown until loadPostImage or reloadGif
     * runs.
     */
    fun loadPost(postId: String) {
        imageModel.setSubmissionId(postId)
    }

    /**
     * Unlike loadPostImage, this adds no subscription; it only shows the loading indicator and
     * asks the repository to load the submission.
     */
    fun reloadGif() {
        imagePostView.showLoading()
        imageModel.loadSubmission()
    }

    fun loadPostImage() {
        imagePostView.showLoading()
        imageModel.subscribe(postObserver)
    }

    private val postObserver = object : FinishCallback<SubmissionState>() {
        override fun onNext(submissionState: SubmissionState) {
            // a missing submission or link is reported through the error path
            try {
                val post = submissionState.submission
                val mediaLink = LinkResolver.getMediaLink(post.url)

                val mediaURL = mediaLink.second as String

                // A GIF URL needs a further load through the repository, handled by
                // imgurGifObserver; any other URL goes straight to the view.
                if (ImgurUrls.isGifUrl(mediaURL)) {
                    imageModel.loadImage(mediaURL).subscribe(imgurGifObserver)
                } else {
                    imagePostView.showImage(mediaURL)
                }
            } catch (e: NullPointerException) {
                this.onError(e)
            }
        }

        override fun onFinished() {
            imagePostView.hideLoading()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ErrorLogger.log(e)
            // Code 1 with the underlying UnknownHostException marks lost connectivity; every other
            // failure gets code 0 and passes true to showMessage.
            if (e.cause is UnknownHostException) {
                imagePostView.showMessage(1, "No wifi/network connection", false, e.cause as UnknownHostException)
            } else {
                imagePostView.showMessage(0, "An error occurred. Logged a report.", true, e as Exception)
            }
        }
    }

    private val imgurGifObserver = object : FinishCallback<AlbumImage>() {
        override fun onNext(imgurGif: AlbumImage) {
            imagePostView.showGif(imgurGif)
        }

        override fun onFinished() {
            imagePostView.hideLoading()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Unlike postObserver's error path, this one hides the loading indicator itself before
            // showing the message.
            imagePostView.hideLoading()
            if (e.cause is UnknownHostException) {
                ErrorLogger.log(e)
                imagePostView.showMessage(1, "No wifi/network connection", false, e.cause as UnknownHostException)
            } else {
                ErrorLogger.log(e)
                imagePostView.showMessage(0, "An error occurred. Logged a report.", true, e as Exception)
            }
        }
    }
}
