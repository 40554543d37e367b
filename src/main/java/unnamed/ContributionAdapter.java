/*
 * Base RecyclerView adapter for contributions that keeps an injected Context, a set of selected
 * contribution ids and the current SelectionState, and leaves holder creation and bindContribution
 * to subclasses.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.models.Contribution;

public abstract class ContributionAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    @Inject Context context;

    /**
     * Holds values from Contribution.getId, which isSelected checks for membership;
     * ContributionListAdapter reads it to decide whether a post is expanded.
     */
    protected Set<String> selectedIds = new HashSet<>();
    protected SelectionState selection;

    public abstract void bindContribution(Contribution contribution);

    public boolean isSelected(Contribution contribution) {
        return selectedIds.contains(contribution.getId());
    }

    public SelectionState getSelection() {
        return selection;
    }

    public void setSelection(SelectionState selection) {
        this.selection = selection;
    }
}
