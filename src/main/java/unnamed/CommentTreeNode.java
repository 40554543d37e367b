/*
 * Abstract base for comment tree entries. It holds the top-level flag, the child list, depth, a
 * collapse flag, a level index and the wrapped CommentNode. Subclasses must set node and depth.
 * Equality compares the wrapped comments' ids, and the hash comes from the wrapped comment.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.models.CommentNode;

public abstract class CommentTreeNode implements CommentTreeAdapter.TreeNode, Serializable {
    protected boolean topLevel;
    protected List<CommentTreeNode> children;
    protected int depth;
    protected boolean collapsed;
    protected int index;
    /**
     * Not set here; subclasses assign it in their constructors.
     */
    protected CommentNode node;

    public CommentTreeNode(boolean topLevel) {
        this.topLevel = topLevel;
        this.children = new ArrayList<>();
    }

    public int getDepth() {
        return depth;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    public CommentNode getNode() {
        return node;
    }

    public void addChild(CommentTreeNode node) {
        children.add(node);
    }

    @Override
    public abstract int getLevel();

    public abstract String getBody();

    public abstract String getFullName();

    @Override
    public boolean equals(Object o) {
        // Two entries of the same class are equal when their comments share an id, so a fresh
        // wrapper of a comment finds the existing entry in a list.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentTreeNode that = (CommentTreeNode) o;

        return this.node.getComment().getId().equals(that.node.getComment().getId());
    }

    @Override
    public int hashCode() {
        // node must be set before equals or hashCode runs, or both throw NullPointerException.
        return node.getComment().hashCode();
    }
    public abstract String getParentFullName();
}
