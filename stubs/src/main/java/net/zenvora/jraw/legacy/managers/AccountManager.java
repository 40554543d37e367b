// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.managers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.net.URL;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Contribution;
import net.zenvora.jraw.legacy.models.PublicContribution;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;
import net.zenvora.jraw.standin.LocalReddit;

/** The signed-in user's actions. Each also refreshes the given model's node with the new state. */
public class AccountManager {
    private final RedditClient client;

    public AccountManager(RedditClient client) {
        this.client = client;
    }

    /** Posts a comment under a submission or comment, or a reply in a message thread; returns what was created. */
    public Contribution reply(Contribution parent, String text) {
        return (Contribution) LocalReddit.model(LocalReddit.get().reply(client.getAuthenticatedUser(), parent.getFullName(), text));
    }

    public void save(PublicContribution thing) {
        update(thing, LocalReddit.get().save(client.getAuthenticatedUser(), thing.getFullName(), true));
    }

    public void unsave(PublicContribution thing) {
        update(thing, LocalReddit.get().save(client.getAuthenticatedUser(), thing.getFullName(), false));
    }

    public void vote(Thing thing, VoteDirection direction) {
        int dir = direction == VoteDirection.UPVOTE ? 1 : direction == VoteDirection.DOWNVOTE ? -1 : 0;
        update(thing, LocalReddit.get().vote(client.getAuthenticatedUser(), thing.getFullName(), dir));
    }

    public void subscribe(Subreddit subreddit) {
        update(subreddit, LocalReddit.get().subscribe(client.getAuthenticatedUser(), subreddit.getDisplayName(), true));
    }

    public void unsubscribe(Subreddit subreddit) {
        update(subreddit, LocalReddit.get().subscribe(client.getAuthenticatedUser(), subreddit.getDisplayName(), false));
    }

    public Submission submit(SubmissionBuilder b) {
        return new Submission(LocalReddit.get().submit(client.getAuthenticatedUser(), b.subreddit, b.title, b.selfText,
                b.url == null ? null : b.url.toExternalForm()));
    }

    private static void update(Thing thing, JsonNode fresh) {
        if (thing.getDataNode() instanceof ObjectNode) ((ObjectNode) thing.getDataNode()).setAll((ObjectNode) fresh);
    }

    /** A self post (with its text) or a link post (with its URL). */
    public static class SubmissionBuilder {
        private final String selfText;
        private final URL url;
        private final String subreddit;
        private final String title;

        public SubmissionBuilder(String selfText, String subreddit, String title) {
            this(selfText, null, subreddit, title);
        }

        public SubmissionBuilder(URL url, String subreddit, String title) {
            this(null, url, subreddit, title);
        }

        private SubmissionBuilder(String selfText, URL url, String subreddit, String title) {
            this.selfText = selfText;
            this.url = url;
            this.subreddit = subreddit;
            this.title = title;
        }
    }
}
