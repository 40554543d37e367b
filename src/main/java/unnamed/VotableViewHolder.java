package unnamed;

import android.view.View;

/** Base of the comment rows that can be voted on. */
public abstract class VotableViewHolder<T> extends BindableViewHolder<T> implements VoteableItem {

    public VotableViewHolder(View itemView) {
        super(itemView);
    }
}
