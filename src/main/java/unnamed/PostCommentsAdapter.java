/*
 * Adapter for a post's comment screen: a header filled from the current SubmissionState, followed
 * by rows of CommentTreeNode items, each holding a two-page pager. Threads are hidden and shown by
 * moving descendant nodes between the visible list and collapsedChildren, which is keyed by the
 * node whose subtree was removed. expandComments removes the subtree, stores it and sets the
 * node's expanded flag, and collapseComments reinserts the stored nodes and clears the flag. The
 * holders take the post and the click listener as they are when each holder is created, so setPost
 * and setClickListener need to run before rows are built.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.holders.comment.CommentsHeaderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

public class PostCommentsAdapter extends HeaderFooterListAdapter<CommentTreeNode> {

  private View.OnClickListener clickListener;
  private SubmissionState post;
  private final Context context;
  private RedditClient redditClient;
  private Bus bus;
  /**
   * Passed to every CommentHolder as its maximum indent level.
   */
  private final int maxIndentLevel = 5;
  private Point screenSize = new Point();
  private Display display;
  private ExpandedState expandedState;
  /**
   * Each entry maps a node to the nodes expandComments removed under it, listed in pre-order;
   * collapseComments takes the entry out again.
   */
  private HashMap<CommentTreeAdapter.TreeNode, List<CommentTreeAdapter.TreeNode>> collapsedChildren;

  @Inject
  public PostCommentsAdapter(Context context, RedditClient client, Bus bus) {
    // The list starts empty and is filled later through the insert and add methods of the base
    // class.
    super(context, Collections.<CommentTreeNode>emptyList());
    this.context = context;
    this.redditClient = client;
    this.bus = bus;
    // The screen size is read once here. refreshScreenSize reads it again.
    this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    display.getSize(screenSize);
    this.expandedState = new ExpandedState();
    collapsedChildren = new HashMap<>();
  }

  /**
   * Forwards to insertItem with the argument order reversed.
   */
  public void insertItemAt(int position, CommentTreeNode item) {
    insertItem(item, position);
  }

  @Override
  protected BindableViewHolder createContentHolder(ViewGroup parent, int viewType) {
    // The inflated row is not attached to the parent here, because RecyclerView attaches it
    // itself.
    View v = LayoutInflater.from(context).inflate(R.layout.cell_post_comment, parent, false);
    BindableViewHolder<CommentTreeNode> holder =
            new CommentHolder(context, this.redditClient, bus, v, maxIndentLevel, post);

    final HeaderPagerAdapter pagerAdapter = new HeaderPagerAdapter();
    ViewPager pager = v.findViewById(R.id.post_pager);
    pager.setAdapter(pagerAdapter);
    pager.setTag(holder.getPosition());
    // The listener attached is the one set at creation time, so setClickListener has to run before
    // rows are created for them to get it.
    View overflow = pager.findViewById(R.id.header_cell_details);
    overflow.setOnClickListener(clickListener);

    // Forces the pager to the full width of its parent; requestLayout makes the new width take
    // effect.
    ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    pager.requestLayout();
    // Each created row adds its own listener to comment_list, so every scroll returns each of
    // those pagers to page 0.
    resetPagerOnScroll(pager);

    return holder;
  }


  @Override
  protected BindableViewHolder createHeaderHolder() {
    View v = getHeaderView();
    CommentsHeaderHolder holder = new CommentsHeaderHolder(context, redditClient, v);
    v.setTag(holder.getPosition());

    // Without a post the header views keep their layout defaults.
    if (post != null) {
      holder.votes.setText(post.getSubmission().getScore().toString());
      holder.author.setText(post.getSubmission().getAuthor());
      holder.subreddit.setText(post.getSubmission().getSubredditName());
      holder.title.setText(post.getSubmission().getTitle());
      // Removes the view at index 0, where the rendered body is inserted below, so a rebuilt
      // header replaces the previous body instead of stacking a second one.
      if (holder.getSubtitleWrapper().getChildAt(0) != null)
        holder.getSubtitleWrapper().removeViewAt(0);
      // The self text is HTML-unescaped before it is parsed into a markdown renderer tied to the
      // bus.
      MarkdownRenderer renderer =
              MarkdownParser.parse(
                      HtmlUtils.unescape(post.getSubmission().getSelftext()).toCharArray(),
                      bus);
      holder.getSubtitleWrapper().addView(renderer.render(context, 14, null), 0);
      holder.numComments.setText(post.getSubmission().getCommentCount().toString());
      holder.domain.setText(post.getSubmission().getDomain());
      holder.updateTimePosted(post.getSubmission().getCreated());
    }
    return holder;
  }

  public void resetPagerOnScroll(final ViewPager pager) {
    RecyclerView view = ((AppCompatActivity) pager.getContext()).findViewById(R.id.comment_list);
    if (view != null) {
      view.addOnScrollListener(
              new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                  super.onScrolled(recyclerView, dx, dy);
                  pager.setCurrentItem(0, true);
                }
              });
    }
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setPost(SubmissionState post) {
    this.post = post;
  }


  /**
   * A node flagged as expanded has its subtree stored away, so toggling it restores that subtree;
   * any other node has its subtree removed.
   */
  public void toggleItem(int position) {
    final CommentTreeNode node = getItem(position);
    if (node.isExpanded())
      collapseComments(position);
    else
      expandComments(position);
  }

  /**
   * Returns early unless the node is flagged expanded. It needs a collapsedChildren entry for the
   * node, which expandComments creates, and removing that entry means a second call finds nothing
   * left to restore.
   */
  public void collapseComments(int position) {
    List<CommentTreeNode> restored = new ArrayList<>();

    CommentTreeAdapter.TreeNode node = getItem(position);
    if (!node.isExpanded())
      return;

    for (CommentTreeAdapter.TreeNode item : collapsedChildren.remove(node)) {
      try {
        // The visible list holds only CommentTreeNode, so any stored node of another type is
        // dropped instead of reinserted.
        restored.add((CommentTreeNode) item);
      } catch (ClassCastException ex) {
        // Only CommentTreeNode items can be inserted.
      }
    }
    node.setExpanded(false);
    // The level is reset to 0 here; expandComments had set it to the number of nodes it removed.
    node.setLevel(0);
    notifyItemChanged(position);

    insertItems(restored, position);
  }

  /**
   * Walks the subtree depth-first in pre-order using an explicit stack. Example: children A (with
   * A1 and A2) and B push as [B, A]; popping A pushes A2 and A1, giving [B, A2, A1]; the rest pop
   * as A1, A2, B, so stored is A, A1, A2, B and level ends at 4. A descendant that is itself
   * flagged expanded is not descended into, because its own subtree is already held in
   * collapsedChildren under that descendant.
   */
  public void expandComments(int position) {
    final CommentTreeAdapter.TreeNode node = getItem(position);
    if (node.getChildren() == null || node.getChildren().isEmpty())
      return; // no children to expand!

    List<CommentTreeAdapter.TreeNode> stored = new ArrayList<>();
    List<CommentTreeAdapter.TreeNode> stack = new ArrayList<>();
    int level = 0;

    // Push the children in reverse so they are popped in list order
    for (int i = node.getChildren().size() - 1; i >= 0; i--) {
      stack.add(node.getChildren().get(i));
    }

    while (!stack.isEmpty()) {
      final CommentTreeAdapter.TreeNode next = stack.remove(stack.size() - 1);
      stored.add(next);
      // This counts removed nodes rather than depth, and the count becomes the node's level.
      level++;

      // Descend into the children unless the node itself is flagged as expanded
      if (next.getChildren() != null && !next.getChildren().isEmpty()) {
        if (!next.isExpanded()) {
          int size = next.getChildren().size();
          for (int i = size - 1; i >= 0; i--) {
            stack.add(next.getChildren().get(i));
          }
        }
      }

      // Take the node out of the visible list
      removeItem((CommentTreeNode) next);
    }
    // Keeping the pre-order list lets collapseComments reinsert the nodes in the same order.
    collapsedChildren.put(node, stored);
    node.setExpanded(true);
    node.setLevel(level);
    notifyItemChanged(position);
  }

  /**
   * Finds the visible node whose key equals the child's key. It then prepends to that node's
   * children the first of the child's children whose key is not already present, and returns, so
   * at most one node is added per call. Example: the node holds [x] and the child holds [y, z], so
   * y is prepended and the node holds [y, x]. Nothing happens when no key matches or when all keys
   * are already present. The cast means getChildren must return a mutable List.
   */
  public void insertChild(CommentTreeAdapter.TreeNode child) {
    List<CommentTreeNode> dataSet = getItems();
    for (CommentTreeAdapter.TreeNode node: dataSet) {
      if (node.getKey().equals(child.getKey())) {
        int index = dataSet.indexOf(node);
        Iterator iteratorOverChildren = child.getChildren().iterator();

        // Add only the first child that the matching node does not hold yet
        while (iteratorOverChildren.hasNext()) {
          CommentTreeAdapter.TreeNode currentNode = (CommentTreeAdapter.TreeNode) iteratorOverChildren.next();
          boolean shouldAdd = true;
          for (CommentTreeAdapter.TreeNode childrenOfitemParent: node.getChildren()) {
            if (childrenOfitemParent.getKey().equals(currentNode.getKey())) {
              shouldAdd = false;
            }
          }
          if (shouldAdd) {
            ((List) node.getChildren()).add(0, currentNode);
            node.setLevel(node.getLevel());
            return;
          }
        }
        return;
      }
    }
  }

  /**
   * Locates the item through indexOfItem, so the item must be found; a result of -1 makes get
   * throw. It gathers the descendants that are not flagged expanded into a local list in
   * pre-order, then inserts the item itself directly after its found position.
   */
  public void skipSubtree(CommentTreeNode item) {
    int nodePosition = indexOfItem(item);

    final CommentTreeAdapter.TreeNode node = getItems().get(nodePosition);
    List<CommentTreeAdapter.TreeNode> stack = new ArrayList<>();
    List<CommentTreeAdapter.TreeNode> children = new ArrayList<>();

    // A node without children returns here before anything is inserted.
    if (node.getChildren() == null || node.getChildren().isEmpty())
      return; // no children to expand!

    // Push the children in reverse so they are popped in list order
    for (int i = node.getChildren().size() - 1; i >= 0; i--) {
      stack.add(node.getChildren().get(i));
    }

    while (!stack.isEmpty()) {
      final CommentTreeAdapter.TreeNode next = stack.remove(stack.size() - 1);
      children.add(next);
      if (next.getChildren() != null && !next.getChildren().isEmpty()) {
        if (!next.isExpanded()) {
          int size = next.getChildren().size();
          for (int i = size - 1; i >= 0; i--) {
            stack.add(next.getChildren().get(i));
          }
        }
      }
    }
    // With 5 items, a node at position 4 gives 5 >= 5 and the item is appended; a node at position
    // 2 gives an insertion at 3.
    if (nodePosition +1 >= getItems().size()) {
      addItem(item);
    } else {
      insertItem(item, nodePosition + 1);
    }

  }

  /**
   * Get position of node item in dataset.
   *
   * @param item (CommentTreeAdapter.TreeNode)
   * @return position (int)
   */
  public int indexOfItem(CommentTreeAdapter.TreeNode item) {
    // Each node's key is compared with the item's title. The result is the index of the first
    // match, or -1 when none matches.
    int position = -1;
    List<CommentTreeNode> dataSet = getItems();
    for (CommentTreeAdapter.TreeNode node: dataSet) {
      if (node.getKey().equals(item.getTitle())) {
        position = dataSet.indexOf(node);
        break;
      }
    }
    return position;
  }

  /**
   * Re-reads the display size into the same Point that the constructor filled.
   */
  public void refreshScreenSize() {
    display.getSize(screenSize);
  }
}
