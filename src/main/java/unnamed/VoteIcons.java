package unnamed;

/**
 * Redraws vote arrows. PostVoter calls showUpvote, showDownvote and clearVote; each row names its
 * own redraw methods, so each call passes down this chain to the one the row overrides.
 */
public interface VoteIcons {

    default void showUpvote() {
        showUpvoted();
    }

    default void showDownvote() {
        showDownvoted();
    }

    default void clearVote() {
        showNeutral();
    }

    default void showUpvoted() {
        setUpvoted();
    }

    default void showDownvoted() {
        setDownvoted();
    }

    default void showNeutral() {
        showUnvoted();
    }

    default void showUnvoted() {
        clearVotes();
    }

    default void setUpvoted() {
    }

    default void setDownvoted() {
    }

    default void clearVotes() {
    }
}
