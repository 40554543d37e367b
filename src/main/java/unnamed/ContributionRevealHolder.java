package unnamed;

import android.content.Context;
import android.view.View;

import com.lorvevan.buddha.zlegacy.holders.base.ContributionHolder;
import com.squareup.otto.Bus;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * A contribution row with a reveal background, in a list that may hide NSFW content: the post and
 * comment rows of the lists.
 */
public abstract class ContributionRevealHolder<E> extends ContributionHolder<E> {

    protected RedditClient redditClient;
    protected Bus session;

    public ContributionRevealHolder(Context context, RedditClient redditClient, Bus session, View itemView,
                                    NsfwListAdapter nsfwListAdapter) {
        super(context, redditClient, session, itemView);
        this.redditClient = redditClient;
        this.session = session;
    }

    public int getHolderPosition() {
        return getAdapterPosition();
    }
}
