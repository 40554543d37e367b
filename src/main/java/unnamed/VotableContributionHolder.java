package unnamed;

import android.content.Context;
import android.view.View;

import com.squareup.otto.Bus;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Base of the rows of a contribution that can be voted on and saved: it keeps what the rows need
 * to act on it (context, client and bus).
 */
public abstract class VotableContributionHolder<E> extends BindableViewHolder<E> implements VoteableItem {

    protected Context context;
    protected RedditClient client;
    protected Bus bus;

    public VotableContributionHolder(Context context, RedditClient client, Bus bus, View itemView) {
        super(itemView);
        this.context = context;
        this.client = client;
        this.bus = bus;
    }

    /** Whether the row's contribution is saved; rows that cannot be saved give false. */
    public abstract boolean isSaved();

    public abstract void setSaved(boolean saved);
}
