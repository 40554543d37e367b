/*
 * Abstract RecyclerView adapter base for a comment tree: it keeps root nodes, a node-to-children
 * map and an autoExpand flag starting true, and TreeNode defines each node's key, title, level,
 * expanded state and children.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CommentTreeAdapter extends RecyclerView.Adapter {

    private List<TreeNode> roots = new ArrayList<TreeNode>();
    private HashMap<TreeNode, List<? extends TreeNode>> childrenMap =
            new HashMap<TreeNode, List<? extends TreeNode>>();

    private boolean autoExpand = true;

    public interface TreeNode {
        String getKey();

        String getTitle();

        int getLevel();

        void setLevel(int level);

        boolean isExpanded();

        void setExpanded(boolean expanded);

        List<? extends TreeNode> getChildren();
    }
}
