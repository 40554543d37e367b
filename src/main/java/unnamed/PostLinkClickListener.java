package unnamed;

import android.view.View;

import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;

import net.zenvora.jraw.legacy.RedditClient;

public class PostLinkClickListener implements View.OnClickListener {

    private RedditClient client;
    private dka bus;
    private PostViewHolder holder;

    public PostLinkClickListener(RedditClient client, dka bus,
                                 PostViewHolder holder) {
        this.client = client;
        this.bus = bus;
        this.holder = holder;
    }

    /**
     * Sends an OpenContributionEvent of type LINK, carrying the holder's current contribution,
     * through bus.c.
     */
    @Override public void onClick(View v) {
        bus.c(new OpenContributionEvent(ContributionType.LINK, holder.getPublicContribution()));
    }

}
