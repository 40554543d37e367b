/*
 * Loads saved submissions through SavedSubmissionsLoader, with work on the IO scheduler and
 * results delivered on the Android main thread to savedPostsView. That view must be set before any
 * method here runs, because each path ends in a call on it.
 */
package unnamed

import androidx.lifecycle.ViewModel

import rx.android.schedulers.AndroidSchedulers
import net.zenvora.jraw.legacy.models.Submission

import rx.schedulers.Schedulers

import javax.inject.Inject

class SavedPostsViewModel @Inject
internal constructor(private val savedPostsModel: SavedSubmissionsLoader) : ViewModel() {
    internal lateinit var savedPostsView: SavedPostsView

    fun loadSavedPosts() {
        savedPostsModel.load().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postsSubscriber)
    }

    // Reads the submissions the loader already holds, without starting a load.
    fun updateView() {
        val posts = savedPostsModel.getSubmissions()
        savedPostsView.showError()
        savedPostsView.showPosts(posts)
    }

    // Clearing first means the reload starts from an empty list.
    fun refresh() {
        savedPostsModel.clearSubmissions()
        loadSavedPosts()
    }

    // One subscriber is shared by every load; each emitted list goes straight to the view.
    private val postsSubscriber = object : FinishCallback<List<Submission>>() {

        override fun onNext(savedPosts: List<Submission>) {
            this.showPosts(savedPosts)
        }

        override fun onFinished() {
            savedPostsView.showError()
        }

        fun showPosts(savedPosts: List<Submission>) {
            savedPostsView.showPosts(savedPosts)
        }
    }

    interface SavedPostsView {
        fun showPosts(savedPosts: List<Submission>)
        fun showError()
    }
}
