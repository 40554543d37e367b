/*
 * Carries the outcome of signing the stored accounts out: whether it succeeded, plus an error
 * message for the user.
 */
package unnamed;

/** Posted once the stored accounts are signed out. */
public class AccountDeactivatedEvent {

    private final boolean successful;
    private final String errorMessage;

    public AccountDeactivatedEvent(boolean successful, String errorMessage) {
        this.successful = successful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
