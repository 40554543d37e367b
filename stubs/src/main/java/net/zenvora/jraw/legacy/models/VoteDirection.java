// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

public enum VoteDirection {
    UPVOTE, DOWNVOTE, NO_VOTE
}
