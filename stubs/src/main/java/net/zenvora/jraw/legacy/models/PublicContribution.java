// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

/** A submission or a comment: it has an author, a score and the user's vote. */
public abstract class PublicContribution extends Contribution {
    public PublicContribution(JsonNode data) {
        super(data);
    }

    public String getAuthor() {
        return text("author");
    }

    public Integer getScore() {
        return getDataNode().path("score").asInt();
    }

    public boolean isSaved() {
        return getDataNode().path("saved").asBoolean(false);
    }

    /** From "likes": true is an upvote, false a downvote, null no vote. */
    public VoteDirection getVote() {
        Boolean likes = bool("likes");
        return likes == null ? VoteDirection.NO_VOTE : likes ? VoteDirection.UPVOTE : VoteDirection.DOWNVOTE;
    }
}
