/*
 * Adapts a library CommentNode into a CommentTreeNode for the comment tree adapter. Body, key and
 * full name are read from the wrapped node's comment on each call, and the parent values from its
 * parent node's comment. The expansion flag is stored in the inherited collapsed field and the
 * level in index.
 */
package unnamed;

import java.util.List;

import net.zenvora.jraw.legacy.models.CommentNode;

public class CommentNodeItem extends CommentTreeNode {

    public CommentNodeItem(boolean topLevel, CommentNode node) {
        super(topLevel);
        this.node = node;
        // The stored depth is one less than the node's depth; for example, a node reporting depth
        // 1 gets depth 0.
        this.depth = node.getDepth() - 1;
    }

    @Override
    public List<? extends CommentTreeAdapter.TreeNode> getChildren() {
        return children;
    }

    @Override
    public boolean isExpanded() {
        return collapsed;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.collapsed = expanded;
    }

    @Override
    public String getBody() {
        return node.getComment().getBody();
    }

    public String getParentId() {
        // Reads through node.getParent(), so the wrapped node needs a parent with a comment.
        return node.getParent().getComment().getId();
    }

    @Override
    public int getLevel() {
        return index;
    }

    @Override
    public void setLevel(int level) {
        this.index = level;
    }

    @Override
    public String getKey() {
        return node.getComment().getId();
    }

    @Override
    public String getTitle() {
        // The title is the parent comment's id, not any comment text.
        return getParentId();
    }

    @Override
    public String getFullName() {
        return node.getComment().getFullName();
    }

    @Override
    public String getParentFullName() {
        return node.getParent().getComment().getFullName();
    }
}
