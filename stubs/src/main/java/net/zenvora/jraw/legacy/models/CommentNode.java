// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import java.util.ArrayList;
import java.util.List;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.standin.LocalReddit;

/**
 * A node of a submission's comment tree. The root holds a comment that stands for the submission
 * (same id and fullname) at depth 0; top-level comments are at depth 1.
 */
public class CommentNode {
    private final CommentNode parent;
    private final Comment comment;
    private final int depth;
    private final List<CommentNode> children = new ArrayList<>();

    private CommentNode(CommentNode parent, Comment comment, int depth) {
        this.parent = parent;
        this.comment = comment;
        this.depth = depth;
    }

    static CommentNode root(Submission submission, JsonNode tree) {
        CommentNode root = new CommentNode(null, new Comment(submission.getDataNode()), 0);
        root.addAll(tree);
        return root;
    }

    private void addAll(JsonNode commentArray) {
        for (JsonNode data : commentArray) {
            JsonNode replies = ((ObjectNode) data).remove("replies");
            CommentNode child = new CommentNode(this, new Comment(data), depth + 1);
            children.add(child);
            if (replies != null) child.addAll(replies);
        }
    }

    public Comment getComment() {
        return comment;
    }

    /** Null for the root. */
    public CommentNode getParent() {
        return parent;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Every node below this one, this one left out. The result is a fresh list: its iterator
     * supports remove(), and iterating it again sees the removal.
     */
    public FluentIterable<CommentNode> walkTree(TraversalMethod method) {
        List<CommentNode> nodes = new ArrayList<>();
        for (CommentNode child : children) child.preOrder(nodes);
        return FluentIterable.from(nodes);
    }

    private void preOrder(List<CommentNode> nodes) {
        nodes.add(this);
        for (CommentNode child : children) child.preOrder(nodes);
    }

    /** The node below this one whose comment has the given fullname. */
    public Optional<CommentNode> findChild(String fullName) {
        for (CommentNode node : walkTree(TraversalMethod.PRE_ORDER)) {
            if (fullName.equals(node.comment.getFullName())) return Optional.of(node);
        }
        return Optional.absent();
    }

    /**
     * Fetches the comment with this fullname and grafts it under its parent in this tree. Returns
     * the new node, or an empty list while the comment is not found (or belongs elsewhere).
     */
    public List<CommentNode> insertComment(RedditClient client, String fullName) {
        List<CommentNode> inserted = new ArrayList<>();
        CommentNode root = this;
        while (root.parent != null) root = root.parent;
        JsonNode data = LocalReddit.get().comment(fullName, client.getAuthenticatedUser());
        if (data == null || !data.path("link_id").asText().equals(root.comment.getFullName())) return inserted;
        Optional<CommentNode> existing = root.findChild(fullName);
        if (existing.isPresent()) {
            inserted.add(existing.get());
            return inserted;
        }
        String parentName = data.path("parent_id").asText();
        CommentNode parentNode = parentName.equals(root.comment.getFullName()) ? root : root.findChild(parentName).orNull();
        if (parentNode == null) return inserted;
        CommentNode node = new CommentNode(parentNode, new Comment(data), parentNode.depth + 1);
        parentNode.children.add(node);
        inserted.add(node);
        return inserted;
    }
}
