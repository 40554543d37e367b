/*
 * Turns a submission's comment tree into a flat list of tree nodes in pre-order, with each reply
 * linked as a child of its parent node. buildCommentTree walks the comments and registers a node
 * for each one in a map keyed by full name. It then links replies to their parents and lists the
 * nodes in walk order. buildTreeFrom repeats this for the same submission while splicing in one
 * given node. setContribution must be called before either method, and buildCommentTree must run
 * before buildTreeFrom, because the map is created only in buildCommentTree.
 */
package unnamed;

import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.CommentNode;
import net.zenvora.jraw.legacy.models.TraversalMethod;

public class CommentTreeBuilder {

    @Inject RedditClient client;
    private SubmissionState contribution;
    /**
     * This map keeps insertion order, so linkReplies visits nodes in the order they were
     * registered.
     */
    private Map<String, CommentTreeNode> commentsById;
    CommentNode rootNode = null;

    @Inject
    public CommentTreeBuilder(RedditClient client) {
        this.client = client;
    }

    public List<CommentTreeNode> buildCommentTree() {
        commentsById = new LinkedHashMap<>();
        rootNode = contribution.getSubmission().getComments();
        FluentIterable<CommentNode> commentNodes = rootNode.walkTree(TraversalMethod.PRE_ORDER);
        // Drops the first walked node whose full name equals the submission's own, so that only
        // comments get registered.
        removeNodeByFullName(commentNodes, contribution.getSubmission().getFullName());
        addComments(commentNodes);
        linkReplies();
        return collectNodes(commentNodes, null);
    }

    public List<CommentTreeNode> buildTreeFrom(CommentTreeNode parentOfNextNodes) {
        // The given node is registered first, and addComments then overwrites any entry that has
        // the same full name.
        commentsById.put(parentOfNextNodes.getFullName(), parentOfNextNodes);
        FluentIterable<CommentNode> commentNodes = contribution.getSubmission().getComments().walkTree(TraversalMethod.PRE_ORDER);
        addComments(commentNodes);
        linkReplies();
        return collectNodes(commentNodes, parentOfNextNodes);
    }

    public void addComments(Iterable<CommentNode> commentNodes) {
        for (CommentNode node : commentNodes) {
            commentsById.put(node.getComment().getFullName(), new CommentNodeItem(false, node));
        }
    }

    public void linkReplies() {
        // for every node, find node.parent in map and add as children;
        // a reply that is already a child of its parent is skipped
        for (Map.Entry<String, CommentTreeNode> entry : commentsById.entrySet()) {
            String parentFullName = entry.getValue().getParentFullName();
            // Top-level comments have the submission as their parent, so they get no parent node.
            if (parentFullName.equals(contribution.getSubmission().getFullName())) continue;
            CommentTreeNode parentNode = commentsById.get(parentFullName);
            // A reply whose parent is not in the map stays unlinked.
            if (parentNode == null) continue;
            // The duplicate check lets linkReplies run again after buildTreeFrom without adding
            // the same child twice.
            boolean childExists = false;
            for (CommentTreeAdapter.TreeNode child : parentNode.getChildren()) {
                if (child instanceof CommentTreeNode) {
                    CommentTreeNode childNode = (CommentTreeNode) child;
                    if (childNode.getFullName().equals(entry.getValue().getFullName())) {
                        childExists = true;
                        break;
                    }
                }
            }
            if (!childExists) {
                parentNode.addChild(entry.getValue());
            }
        }
    }

    public List<CommentTreeNode> collectNodes(Iterable<CommentNode> commentNodes, CommentTreeNode parentOfNextNodes) {
        List<CommentTreeNode> collectedNodes = new ArrayList<>();
        for (CommentNode commentNode : commentNodes) {
            CommentTreeNode treeNode = commentsById.get(commentNode.getComment().getFullName());
            collectedNodes.add(treeNode);
            // Places the given node right after the node it replies to; for example, walk order A,
            // B with the node's parent being B gives A, B, node.
            if (parentOfNextNodes != null && treeNode.getFullName().equals(parentOfNextNodes.getParentFullName())) {
                collectedNodes.add(parentOfNextNodes);
            }
        }
        return collectedNodes;
    }

    public void removeNodeByFullName(FluentIterable<CommentNode> nodeIterable, String fullName) {
        Iterator<CommentNode> iterator = nodeIterable.iterator();
        while (iterator.hasNext()) {
            CommentNode commentNode = iterator.next();
            if (commentNode.getComment().getFullName().equals(fullName)) {
                iterator.remove();
                // Stops after the first match.
                break;
            }
        }
    }

    public void setContribution(SubmissionState contribution) {
        this.contribution = contribution;
    }

    public Map<String, CommentTreeNode> getCommentsById() {
        return commentsById;
    }
}
