package unnamed

import androidx.lifecycle.ViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import net.zenvora.jraw.legacy.models.CommentNode

/** Loads a post and its comments and hands them to a [CommentsView]. */
class CommentsViewModel @Inject constructor(private val commentsModel: SubmissionRepository) : ViewModel() {

    private val commentsCallback = CommentsCallback()
    /**
     * This must be assigned before any method here runs, or UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var view: CommentsView

    val post: SubmissionState
        get() = commentsModel.submission

    fun refreshComments() {
        view.showLoading()

        commentsModel.loadSubmission()
    }

    /**
     * Clears all comments and loads them again.
     */
    fun reloadAll() {
        view.showLoading()
        // The shown comments go straight away; loadComments shows the indicator until they are back.
        view.clearComments()

        commentsModel.clearComments()
        loadComments()
    }


    /**
     * Inserts a reply in to the comment tree
     */
    fun addReply(replyNode: CommentNode) {
        // -1 means the node was not inserted, and the view is then left unchanged. The parent
        // lookup still runs.
        val index = commentsModel.insertComment(replyNode)
        val parent = replyNode.parent
        val parentComment = parent.comment
        val parentNode = commentsModel.getComment(parentComment.fullName)

        if(index != -1) {
            view.insertNode(index, CommentNodeItem(false, replyNode), parentNode)
        }
    }

    /**
     * Inserts a reply in to the comment tree
     */
    fun insertReplyAt(replyNode: CommentNode, index : Int) {
        var index = index
        // Index 0 is kept and any other index is shifted by one, e.g. 3 becomes 4.
        if (index != 0) {
            index++
        }

        view.insertNode(index, CommentNodeItem(false, replyNode))
    }



    /**
     * Loads the submission and its comments.
     */
    fun loadComments() {
        view.showLoading()

        // Each call subscribes the same callback instance again.
        commentsModel.subscribe(commentsCallback)
    }

    fun loadPost(postId: String) {
        // This only sets the ID; loading starts in loadComments or refreshComments.
        commentsModel.setSubmissionId(postId)
    }

    interface CommentsView : MessageView {

        fun clearComments()

        fun showLoading()

        fun hideLoading()

        fun insertNode(position: Int, node: CommentTreeNode)

        fun insertNode(position: Int, node: CommentTreeNode, parent: CommentTreeNode)

        /**
         * Sets the post (with its metadata) to be displayed to the user.
         */
        fun setPost(post: SubmissionState)
    }

    private inner class CommentsCallback : FinishCallback<SubmissionState>() {
        /**
         * Called after the comments are loaded so we can show them to the user.
         */
        override fun onNext(t: SubmissionState?) {
            // Any item that is not a SubmissionState throws ClassCastException here.
            bindPost(t as SubmissionState)
        }

        override fun onFinished() {
            view.hideLoading()
        }

        private fun bindPost(post: SubmissionState) {
            view.setPost(post)
            // The indicator is hidden after every post is bound, and again on completion.
            view.hideLoading()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view.hideLoading()

            // Only an UnknownHostException as the direct cause counts as no network. That message
            // is shown without a report flag or an exception.
            if (e.cause is UnknownHostException) {
                ErrorReporter.report(e)
                view.showMessage(1, "No wifi/network connection", false, null)
            } else {
                ErrorReporter.report(e)
                view.showMessage(0, "An error occurred. Logged a report.", true, e as Exception)
            }
        }

    }
}
