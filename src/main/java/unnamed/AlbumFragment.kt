/*
 * Shows the images of an Imgur album one below another at full width. newInstance stores the album
 * id and the post id in the arguments. onViewCreated builds the request and fetches the image list
 * on the io scheduler, then sets the adapter on the main thread, or logs the error and shows a
 * toast. The subscription is kept so onDestroyView can cancel a load still running. The adapter
 * loads each image's link with Glide as its row is bound.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.zenvora.jraw.legacy.models.Submission
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Shows the images of an Imgur album one below the other.
 */
class AlbumFragment : Fragment() {

    private val fetcher = ImgurImageFetcher()
    /**
     * This is null until onViewCreated starts the load.
     */
    private var loading: Subscription? = null

    companion object {

        fun newInstance(post: Submission, imgurAlbumId: String): AlbumFragment {
            return AlbumFragment().apply {
                arguments = Bundle().apply {
                    putString("post_id", post.id)
                    putString("album_id", imgurAlbumId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is the RecyclerView itself, which is why the success callback can cast the
        // view to RecyclerView.
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty id rather than null.
        val albumId = arguments?.getString("album_id") ?: ""
        // fromCallable defers both building the request and the fetch until subscription, so both
        // run on the io thread.
        loading = Observable.fromCallable { fetcher.fetchAlbumImages(fetcher.buildAlbumRequest(albumId)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ images ->
                (view as RecyclerView).adapter = AlbumAdapter(images)
            }, { e ->
                ErrorLogger.log(e)
                Toast.makeText(activity, "Couldn't load the album", Toast.LENGTH_SHORT).show()
            })
    }

    override fun onDestroyView() {
        // Unsubscribing stops the main-thread callbacks, so neither the adapter nor the toast is
        // applied after the view is gone.
        loading?.unsubscribe()
        super.onDestroyView()
    }

    private inner class AlbumAdapter(val images: List<AlbumImage>) : RecyclerView.Adapter<ImageHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With full width and wrap_content height, adjustViewBounds lets each row take the
            // height that matches its image's aspect ratio.
            imageView.adjustViewBounds = true
            return ImageHolder(imageView)
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            // Glide ties the request to the fragment's lifecycle and replaces any earlier request
            // on a recycled ImageView.
            Glide.with(this@AlbumFragment).load(images[position].link).into(holder.imageView)
        }

        override fun getItemCount(): Int = images.size
    }

    private class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
