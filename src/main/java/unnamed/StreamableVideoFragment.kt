/*
 * Plays a submission's video with ExoPlayer in a fragment whose layout is data-bound to
 * StreamableViewModel. onCreate injects dependencies, obtains a fragment-scoped
 * StreamableViewModel and an activity-scoped SubmissionViewModel, and registers itself as the
 * view. onViewCreated builds a player and attaches it to the PlayerView. It then launches a
 * coroutine that fetches the last selected post and passes it to loadVideo. Results come back
 * through the StreamableView callbacks: showVideo prepares the player with a URL, displayToast
 * reports messages, and reset opens the post's URL in another app.
 */
package unnamed

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StreamableVideoFragment : BaseFragment(), Injectable, StreamableViewModel.StreamableView {
    override fun showProgress() {
        TODO("not implemented")
    }

    override fun hideProgress() {
        TODO("not implemented")
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    private lateinit var streamableViewModel: StreamableViewModel
    /**
     * Assigned in onCreate only when the fragment has an activity. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var submissionViewModel: SubmissionViewModel

    companion object {

        /**
         * Takes no arguments, because the video is found through the activity's
         * SubmissionViewModel rather than a bundle.
         */
        fun newInstance(): StreamableVideoFragment {
            return StreamableVideoFragment().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so that viewModelFactory is set before it is used
        // below.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        val fragmentActivity = activity

        streamableViewModel = ViewModelProviders.of(this, viewModelFactory).get(StreamableViewModel::class.java)

        if (fragmentActivity != null) {

            // Scoped to the activity, so it holds the post selected elsewhere in the same
            // activity.
            submissionViewModel = ViewModelProviders.of(fragmentActivity, viewModelFactory).get(SubmissionViewModel::class.java)
        }

        streamableViewModel.streamableView = this


    }

    /**
     * Created per view in onViewCreated and released in onDestroyView.
     */
    lateinit var player: SimpleExoPlayer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.streamable_view_fragment, container, false)
        // bind returns null when the layout is not a data-binding layout. The view model is then
        // not attached, but the view is still returned.
        val binding = DataBindingUtil.bind<PlayerViewBinding>(view)
        if (binding != null) {
            binding.viewModel = streamableViewModel

        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        try {

            // 1. Create a default TrackSelector
            val trackSelector = DefaultTrackSelector()

            // 2. Create a default LoadControl
            val loadControl = DefaultLoadControl()

            // 3. Create the player
            val renderersFactory = DefaultRenderersFactory(activity)

            player = ExoPlayerFactory.newSimpleInstance(activity, renderersFactory,
                    trackSelector, loadControl)
            val playerView = requireView().findViewById<PlayerView>(R.id.player_view)
            playerView.setPlayer(player)
            // With playWhenReady set, playback starts on its own once showVideo prepares a source.
            player.setPlayWhenReady(true)

            // Runs off the main thread on GlobalScope's default dispatcher. The last selected post
            // is read there and handed to loadVideo.
            GlobalScope.launch {

                val submission = submissionViewModel.getLastSelectedPost()
                streamableViewModel.loadVideo(submission)

            }

        } catch (e: Exception) {
            // Any failure in player setup is only logged. The player can then stay uninitialized,
            // which onDestroyView checks for.
            ErrorLogger.log(e)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        streamableViewModel = ViewModelProviders.of(this).get(StreamableViewModel::class.java)

    }


    /**
     * Builds a data source factory with a user agent from Util.getUserAgent and wraps the URI in
     * an extractor media source. It then prepares the player with that source. Any exception,
     * including one from an unset player, is logged.
     */
    override fun showVideo(videoUrl: Uri) {
        try {
            // Create a data source factory.
            val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "yourApplicationName"))
            // Create a media source using the url
            val stream = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoUrl)
            player.prepare(stream)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view makes its own player in onViewCreated, so that player goes with the view.
        if (::player.isInitialized) player.release()
    }

    /**
     * Logs only when report is true. The toast is posted through runOnUiThread so this can be
     * called from a background thread. With no activity, nothing is shown.
     */
    override fun displayToast(message: String, exception: Exception, report: Boolean, duration: Int) {
        if (report) {
            ErrorLogger.log(exception)
        }
        activity?.runOnUiThread { Toast.makeText(context, message, duration).show() }
    }

    /**
     * Hands the last selected post's URL to whatever app handles ACTION_VIEW for it.
     */
    override fun reset() {
        val postUri = Uri.parse(submissionViewModel.getLastSelectedPost().getUrl())
        startActivity (Intent(Intent.ACTION_VIEW, postUri))
    }


}
