// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Contribution;
import net.zenvora.jraw.standin.LocalReddit;

/**
 * A user's history; where is overview, submitted, comments, gilded, or (for the signed-in user
 * only) upvoted, downvoted, hidden, saved.
 */
public class UserContributionPaginator extends Paginator<Contribution> {
    private final String where;
    private final String username;

    public UserContributionPaginator(RedditClient client, String where, String username) {
        super(client);
        this.where = where;
        this.username = username;
    }

    @Override
    protected LocalReddit.Page fetch(String viewer, String after, int limit) {
        return LocalReddit.get().history(username, where, viewer, sorting.name(), timePeriod.name(), after, limit);
    }
}
