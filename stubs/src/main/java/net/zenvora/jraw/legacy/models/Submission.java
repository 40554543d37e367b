// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

public class Submission extends PublicContribution {
    private final CommentNode comments;

    public Submission(JsonNode data) {
        this(data, null);
    }

    /** A submission with its comment tree: commentTree is an array of comment data nodes, each with its "replies" array. */
    public Submission(JsonNode data, JsonNode commentTree) {
        super(data);
        this.comments = commentTree == null ? null : CommentNode.root(this, commentTree);
    }

    public String getTitle() {
        return text("title");
    }

    public String getSubredditName() {
        return text("subreddit");
    }

    public Integer getCommentCount() {
        return getDataNode().path("num_comments").asInt();
    }

    public String getDomain() {
        return text("domain");
    }

    /** Null when the post has no thumbnail. */
    public String getThumbnail() {
        String thumbnail = text("thumbnail");
        return thumbnail == null || thumbnail.isEmpty() ? null : thumbnail;
    }

    public Boolean isNsfw() {
        return getDataNode().path("over_18").asBoolean(false);
    }

    public Boolean isSelfPost() {
        return getDataNode().path("is_self").asBoolean(false);
    }

    public String getUrl() {
        return text("url");
    }

    public String getSelftext() {
        return text("selftext");
    }

    /** The root of the comment tree (its comment stands for this submission), or null when fetched without comments. */
    public CommentNode getComments() {
        return comments;
    }
}
