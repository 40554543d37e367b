/*
 * Turns a click on a post's link into an OpenContributionEvent on the bus, leaving the opening to
 * the bus's subscribers. The contribution is read from the holder at click time, so a holder
 * rebound to another post sends the new one.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.view.View;

import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;

import net.zenvora.jraw.legacy.RedditClient;

public class PostLinkClickListener implements View.OnClickListener {

    private RedditClient client;
    private Bus bus;
    private PostViewHolder holder;

    public PostLinkClickListener(RedditClient client, Bus bus,
                                 PostViewHolder holder) {
        this.client = client;
        this.bus = bus;
        this.holder = holder;
    }

    /**
     * Sends an OpenContributionEvent of type LINK, carrying the holder's current contribution,
     * on the bus.
     */
    @Override public void onClick(View v) {
        bus.post(new OpenContributionEvent(ContributionType.LINK, holder.getPublicContribution()));
    }

}
