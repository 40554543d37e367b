/*
 * Shows one post and its comment tree in a swipe-to-refresh list and acts as the view that
 * CommentsViewModel calls back into. onViewCreated creates the view model, sets this fragment as
 * its view, loads the post by the id given in the arguments and starts a refresh.
 * onActivityCreated then asks it for the comments. The view model answers through setPost,
 * insertNode, showLoading and hideLoading, which drive PostCommentsAdapter. Reply and snackbar
 * events come from the Otto bus only between onResume and onPause.
 */
package com.lorvevan.buddha.riptide.features.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.OnClick

import com.github.pedrovgs.DraggableView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.lorvevan.buddha.zlegacy.features.comment.reply.dialog.QuickCommentDialog
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.post_holder.*

import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.models.Submission

import unnamed.CommentReplyTarget
import unnamed.CommentTreeNode
import unnamed.CommentsViewModel
import unnamed.Dimens
import com.squareup.otto.Bus
import unnamed.FloatingActionMenuHelper
import unnamed.Injectable
import unnamed.PostCommentsAdapter
import unnamed.PreferenceUtils
import unnamed.R
import unnamed.ScrollVisibilityListener
import unnamed.SnackbarMessage
import com.squareup.otto.Subscribe
import unnamed.SubmissionState
import unnamed.ThingType
import unnamed.VoteButtonsController
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * The injected fields must be set before onViewCreated, because the view model, adapter and vote
 * buttons all read them there.
 */
class CommentsFragment : Fragment(), Injectable, CommentsViewModel.CommentsView {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var reddit: RedditClient

  @Inject
  lateinit var bus: Bus

  /**
   * Set in onViewCreated. Every callback and event handler below assumes that has already
   * happened.
   */
  private lateinit var commentsViewModel: CommentsViewModel
  private var draggableView: DraggableView? = null
  private lateinit var layoutManager: LinearLayoutManager
  private lateinit var commentsAdapter: PostCommentsAdapter
  private lateinit var commentFragFloatingActionMenuHelper: FloatingActionMenuHelper

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.post_holder, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val args = arguments
    // The view model is fetched through the injected factory, and its view is set before loadPost
    // so that callbacks made during loading can reach this fragment.
    commentsViewModel =
      ViewModelProviders.of(this, viewModelFactory).get(CommentsViewModel::class.java)
    commentsViewModel.view = this
    if (args != null) {
      // A missing "post_id" is passed on as an empty string. With no arguments at all, no post is
      // loaded and only the refresh runs.
      commentsViewModel.loadPost(args.getString("post_id") ?: "")
    }
    commentsViewModel.refreshComments()
    draggableView = activity?.findViewById<View>(R.id.draggable_view) as DraggableView
    swipe_refresh_container.setProgressViewOffset(
      false,
      0,
      resources.getDimensionPixelSize(Dimens.getRefreshOffset(activity))
    )
    // A pull-to-refresh reloads everything through the view model rather than only the comments.
    swipe_refresh_container.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
      override fun onRefresh() {
        commentsViewModel.reloadAll()
      }
    })
    swipe_refresh_container.setColorSchemeResources(
      android.R.color.holo_blue_bright,
      android.R.color.holo_green_light,
      android.R.color.holo_orange_light,
      android.R.color.holo_red_light
    )
    // The spinner shows from the start and stays on until hideLoading turns it off.
    swipe_refresh_container.isRefreshing = true
    layoutManager = LinearLayoutManager(activity)
    recyclerview_comments.layoutManager = layoutManager
    commentsAdapter =
      PostCommentsAdapter(activity, reddit, bus)
    commentsAdapter.setClickListener(object : View.OnClickListener {

      override fun onClick(v: View) {
        // The clicked view sits two levels below the row's LinearLayout, so the row's adapter
        // position is read from that grandparent. If the row layout nests the clickable view at a
        // different depth, this cast fails.
        val position = recyclerview_comments.getChildAdapterPosition(
          (v.parent as ViewGroup).parent as LinearLayout
        )
        commentsAdapter.toggleItem(position)

      }
    })
    recyclerview_comments.adapter = commentsAdapter
    commentFab.setOnClickListener { comment(commentFab) }
    commentFragFloatingActionMenuHelper = FloatingActionMenuHelper(
      activity,
      fab_menu
    )
    recyclerview_comments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
      ) {
        super.onScrolled(recyclerView, dx, dy)
        // Scrolling down (dy > 0) hides the comment button and scrolling up brings it back. For
        // example, dy = 12 hides a visible button and dy = -5 shows a hidden one.
        if (dy > 0 && commentFab.visibility == View.VISIBLE) {
          commentFab.hide()
        } else if (dy < 0 && commentFab.visibility != View.VISIBLE) {
          commentFab.show()
        }
      }
    })
    commentFragFloatingActionMenuHelper.configure(2.8f, true)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Comments are requested only after onViewCreated has assigned commentsViewModel.
    commentsViewModel.loadComments()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onResume() {
    super.onResume()
    // Registering here and unregistering in onPause means the @Subscribe handlers run only while
    // the fragment is resumed.
    bus.register(this)
    if (swipe_refresh_container.isRefreshing) {
      swipe_refresh_container.isRefreshing = true
    }
    if (commentsAdapter != null) {
      commentsAdapter.notifyDataSetChanged()
    }
  }

  override fun onPause() {
    super.onPause()
    bus.unregister(this)
  }

  override fun clearComments() {
    commentsAdapter.clearItems()
  }

  /**
   * The ?. calls skip all of this when the synthetic lookup finds no view, for example after the
   * view is gone.
   */
  override fun showLoading() {
    swipe_refresh_container?.measuredHeight
    swipe_refresh_container?.setRefreshing(true)
    swipe_refresh_container?.invalidate()
    swipe_refresh_container?.requestLayout()
    swipe_refresh_container?.forceLayout()
  }

  override fun setPost(post: SubmissionState) {
    // The adapter gets a fresh SubmissionState built from the submission alone. The comments are
    // added separately below, after the header is set.
    commentsAdapter.setPost(SubmissionState(post.getSubmission()))
    commentsAdapter.notifyDataSetChanged()
    commentsAdapter.notifyItemChanged(0)
    bindPostButtons(post)
    commentsAdapter.setHeader(
      R.layout.content_activity_contentitem_test, recyclerview_comments, true
    )
    commentsAdapter.addItems(post.getComments())
    // When "comments_collapsed" is true, every row with children is passed to expandComments.
    if (PreferenceUtils.getBoolean(
        activity,
        "comments_collapsed",
        false
      )
    ) {
      // The loop runs from the last row down to index 1, so row 0 (the post) is never touched.
      // With 5 rows it visits 4, 3, 2, 1. Going backwards means rows that expandComments adds or
      // removes after i cannot shift the indices still to be visited.
      for (i in commentsAdapter.getItemCount() - 1 downTo 1) {
        if (commentsAdapter.getItem(i).children.size > 0) {
          commentsAdapter.expandComments(i)
        }
      }
    }
    commentsAdapter.notifyDataSetChanged()
  }

  override fun insertNode(
    position: Int, reply: CommentTreeNode,
    parent: CommentTreeNode
  ) {
    // A position past the current item count is ignored, so neither insert reaches the adapter.
    if (position <= commentsAdapter.getItemCount()) {
      commentsAdapter.insertChild(parent)
      commentsAdapter.skipSubtree(reply)
    }
  }

  override fun insertNode(position: Int, reply: CommentTreeNode) {
    if (position <= commentsAdapter.getItemCount()) {
      commentsAdapter.insertItemAt(position, reply)
    }
  }

  override fun showMessage(
    type: Int, message: String, report: Boolean,
    exception: java.lang.Exception?
  ) {

  }

  override fun hideLoading() {
    swipe_refresh_container?.isRefreshing = false
  }

  companion object {

    /**
     * Only the post id is stored, under the same "post_id" key that onViewCreated reads back.
     */
    fun newInstance(post: Submission): CommentsFragment {
      val fragment = CommentsFragment()
      val args = Bundle()
      args.putString("post_id", post.id)
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Wires the upvote, downvote and save buttons to the given post. Each call also adds another
   * scroll listener that hides or shows the floating action menu.
   */
  fun bindPostButtons(post: SubmissionState) {
    val buttonsController = VoteButtonsController(
      activity,
      reddit,
      post,
      fab_downvote,
      fab_more,
      fab_save,
      fab_upvote
    )
    buttonsController.bindUpvoteClick()
    buttonsController.bindDownvoteClick()
    buttonsController.bindSaveClick()
    recyclerview_comments.addOnScrollListener(object : ScrollVisibilityListener() {
      override fun hide() {
        commentFragFloatingActionMenuHelper.hide()
      }

      override fun show() {
        commentFragFloatingActionMenuHelper.show()
      }
    })
  }

  @OnClick(R.id.commentFab)
  fun comment(commentFab: FloatingActionButton) {
    val activity = activity as SubmissionsActivity
    if (activity != null) {
      activity.setSelectedItem(commentsViewModel.post)
      val dialog = QuickCommentDialog.createAltCommentReplyDialog()
      dialog.show(activity.supportFragmentManager, "dialog_quick_comment_reply")
    }
  }

  @Subscribe
  fun repliedToCommentEvent(repliedToCommentEvent: CommentReplyTarget) {
    // A reply to the post itself is inserted at the first row currently on screen. A reply to a
    // comment is handed to addReply, which places it by its node alone.
    val pos = layoutManager.findFirstVisibleItemPosition()
    when (repliedToCommentEvent.typeReplyingTo) {
      ThingType.SUBMISSION -> {
        commentsViewModel.insertReplyAt(
          repliedToCommentEvent.replyNode,
          pos
        )
      }
      ThingType.COMMENT -> commentsViewModel
        .addReply(repliedToCommentEvent.replyNode)
    }
  }

  @Subscribe
  fun displaySnackBarMessage(snackbarMessageEvent: SnackbarMessage) {
    val snackbar = Snackbar.make(
      coordinatorLayout,
      snackbarMessageEvent.getMessage(),
      Snackbar.LENGTH_LONG
    )
    // An action button is added only when the event carries a listener. Otherwise the snackbar
    // shows just the message for the long duration.
    if (snackbarMessageEvent.getActionListener() != null) {
      snackbar.setAction(snackbarMessageEvent.getActionText(),
        snackbarMessageEvent.getActionListener()
      )
    }
    snackbar.show()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
