package unnamed;

/**
 * Outcome of a reply sent from a comment in a user's profile or history.
 */
public class UserProfileCommentRepliedEvent {
    private final boolean success;
    private final String errorMessage;

    public UserProfileCommentRepliedEvent(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
