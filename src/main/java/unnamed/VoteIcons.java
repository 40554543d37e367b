package unnamed;

/**
 * Redraws vote arrows. PostVoter calls showUpvoted, showDownvoted and showNeutral; each row
 * overrides the ones it draws.
 */
public interface VoteIcons {

    default void showUpvoted() {
    }

    default void showDownvoted() {
    }

    default void showNeutral() {
    }
}
