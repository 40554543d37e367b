/*
 * Shows one submission's media in a fragment, either as a still image in a zoomable view or as a
 * looping video in a VideoView. A swipe-refresh spinner serves only as a loading indicator. In
 * onViewCreated the fragment registers itself with the presenter as its view, asks it to load the
 * post by id and calls reloadGif. In onActivityCreated it asks for the post image. Results arrive
 * through the ImagePostView callbacks showImage, showGif, showMessage, showLoading and
 * hideLoading. The submission rebuilt from the arguments' JSON is used only to feed the share
 * sheet on long press.
 */
package unnamed

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.Glide
import com.squareup.otto.Bus
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorvevan.buddha.zlegacy.exceptions.ImgurImageRetrievalException
import com.lorvevan.buddha.zlegacy.views.TouchImageView
import java.io.IOException
import javax.inject.Inject
import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.Submission

class ImgurGifFragment : Fragment(), Injectable, ImagePresenter.ImagePostView {

    companion object {

        /**
         * @param submission The submission whose image is shown, may be null
         */
        fun newInstance(submission: Submission?): ImgurGifFragment {
            // Stores the submission's id and its raw JSON node as strings in the arguments. With a
            // null submission the bundle is still attached but empty, so onViewCreated falls back
            // to its empty-string defaults.
            return ImgurGifFragment().apply{
                val args = Bundle()
                submission?.let {
                    args.putString("post_id", submission.id)
                    args.putString("publicContribution", submission.dataNode.toString())
                }
                arguments = args
            }
        }

        private const val LOGIN_DIALOG_TAG = "LoginDialog"
    }

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var redditClient: RedditClient

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var imagePresenter: ImagePresenter
    /**
     * Rebuilt from the arguments in onViewCreated. It stays null when there are no arguments or
     * when parsing throws IOException.
     */
    private var submission: Submission? = null
    /**
     * Read in onStop, which cancels it only while its status is RUNNING.
     */
    private var loadTask: SubmissionLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val mapper = ObjectMapper()

        // Registered before the presenter calls below, so callbacks they trigger have a view to
        // reach.
        imagePresenter.imagePostView = this

        if (args != null) {
            imagePresenter.loadPost(args.getString("post_id") ?: "")
            try {
                // Parses the stored JSON back into a Submission. Only IOException is caught and
                // logged, which leaves submission null; other exceptions propagate.
                submission = Submission(mapper.readTree(args.getString("publicContribution")
                        ?: ""))
            } catch (e: IOException) {
                ErrorLogger.log(e)
            }

        }

        // Runs whether or not arguments were present.
        imagePresenter.reloadGif()


        // The spinner starts at offset 0 and comes to rest at the pixel size of the dimension
        // chosen by Dimens.getRefreshOffset for this activity.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setProgressViewOffset(false,
                0,
                resources.getDimensionPixelSize(Dimens.getRefreshOffset(activity)))

        // The pull gesture triggers nothing, so the spinner is driven only by code.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(EmptyRefreshListener)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
        // The spinner shows from the start until a load callback switches it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The image load is requested separately from loadPost, once the activity exists.
        imagePresenter.loadPostImage()


    }

    override fun onPause() {
        super.onPause()
        // Pauses playback. onResume does not restart it.
        view?.findViewById<VideoView>(R.id.videoView)?.pause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        val task = this@ImgurGifFragment.loadTask
        // cancel(true) may interrupt the running work. A pending or finished task is left alone.
        if (task != null && task.status == AsyncTask.Status.RUNNING) {
            task.cancel(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each step is skipped if the fragment currently has no view.
     */
    fun playVideo(url: String) {
        val videoUri = Uri.parse(url)
        view?.findViewById<VideoView>(R.id.videoView)?.setVideoURI(videoUri)
        view?.findViewById<VideoView>(R.id.videoView)?.start()

        view?.findViewById<VideoView>(R.id.videoView)?.visibility = View.VISIBLE
    }

    /**
     * Only image-retrieval exceptions produce a toast. The type, message and report flag are
     * ignored, and other failures show nothing.
     */
    override fun showMessage(type: Int, message: String, report: Boolean, exception: Exception?) {
        if (exception is ImgurImageRetrievalException) {
            Toast.makeText(activity, "Gif playback failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the URL with Glide into the TouchImageView with a spinner placeholder, no animation
     * and fitCenter. The listener clears the refresh spinner on both success and failure. Swipe
     * refresh is disabled right after the request is queued, before the load finishes.
     */
    override fun showImage(imageUrl: String) {
        Glide.with(appContext)
                .load(imageUrl)
                .dontAnimate()
                .placeholder(R.drawable.loading_spinner)
                .listener(object : RequestListener<String, GlideDrawable> {
                    override fun onException(e: Exception, model: String, target: Target<GlideDrawable>, isFirstResource: Boolean): Boolean {
                        ErrorLogger.log(e)
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
                        Toast.makeText(activity, "Error retrieving image", Toast.LENGTH_SHORT).show()
                        // Returning false leaves Glide's normal failure handling for the target in
                        // place.
                        return false
                    }

                    override fun onResourceReady(resource: GlideDrawable, model: String, target: Target<GlideDrawable>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
                        // After 300 ms, repeats the zoom nudge and then invalidates and forces a
                        // layout of the frame and calls refreshImage. This is a second pass that
                        // runs after the drawable has been set.
                        view?.findViewById<TouchImageView>(R.id.large_image)?.postDelayed(Runnable {
                            view?.findViewById<TouchImageView>(R.id.large_image)?.setZoom(1.0001f)
                            view?.findViewById<TouchImageView>(R.id.large_image)?.setZoom(1f)
                            view
                                    ?.findViewById<FrameLayout>(R.id.large_image_frame)
                                    ?.invalidate()
                            view
                                    ?.findViewById<FrameLayout>(R.id.large_image_frame)
                                    ?.forceLayout()
                            view
                                    ?.findViewById<TouchImageView>(R.id.large_image)
                                    ?.refreshImage()
                        }, 300L)

                        // Sets the zoom just above 1 and back to 1 right away, before Glide sets
                        // the drawable.
                        view?.findViewById<TouchImageView>(R.id.large_image)?.setZoom(1.0001f)
                        view?.findViewById<TouchImageView>(R.id.large_image)?.setZoom(1f)
                        view?.findViewById<TouchImageView>(R.id.large_image)?.isLongClickable = true
                        // On long press, opens the share sheet with the image URL and the possibly
                        // null submission. It reports the press as consumed only when an activity
                        // was available to show the sheet.
                        view?.findViewById<TouchImageView>(R.id.large_image)?.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(v: View): Boolean {
                                var showShare = false
                                val activity = activity
                                if (activity != null) {
                                    val fm = activity.supportFragmentManager
                                    val shareSheetFragment = ShareSheetFragment.Factory.newInstance(imageUrl, submission)
                                    shareSheetFragment.show(fm, shareSheetFragment.tag)
                                    showShare = true
                                }
                                return showShare
                            }
                        })
                        // Returning false lets Glide still place the drawable into the target.
                        return false
                    }
                })
                .fitCenter()
                .into(view?.findViewById<TouchImageView>(R.id.large_image))

        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isEnabled = false
    }

    /**
     * Stops the spinner and prefers the mp4 URL over gifv. When neither is present, a long toast
     * is shown and nothing plays.
     */
    override fun showGif(imgurGif: AlbumImage) {

        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        // The looping listener is attached before playVideo sets the URI, so it is in place when
        // the media is prepared.
        view?.findViewById<VideoView>(R.id.videoView)?.setOnPreparedListener(LoopingPreparedListener)
        if (imgurGif.mp4 != null) {
            playVideo(imgurGif.mp4)

        } else if (imgurGif.gifv != null) {
            playVideo(imgurGif.gifv)
        } else {
            Toast.makeText(activity, "Couldn't retrieve gif", Toast.LENGTH_LONG).show()
        }

    }

    override fun showLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = true
    }

    override fun hideLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Refresh listener that does nothing.
     */
    private object EmptyRefreshListener : SwipeRefreshLayout.OnRefreshListener {

        override fun onRefresh() {}
    }

    /**
     * A stateless singleton shared by every instance of this fragment. On each prepare it turns on
     * looping, so the clip restarts when it ends.
     */
    private object LoopingPreparedListener : MediaPlayer.OnPreparedListener {

        override fun onPrepared(mp: MediaPlayer) {
            mp.setLooping(true)
        }
    }
}
