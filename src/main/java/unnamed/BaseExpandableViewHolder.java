package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a drawer section row that expands to show its items.
 */
public class BaseExpandableViewHolder extends RecyclerView.ViewHolder {

    private boolean expanded;

    public BaseExpandableViewHolder(View itemView) {
        super(itemView);
    }

    /** Records the new state; subclasses animate their views after calling this. */
    public void animateExpansion(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
