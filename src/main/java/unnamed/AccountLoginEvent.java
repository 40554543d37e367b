package unnamed;

/** Posted after signing in with a new or a stored account. */
public class AccountLoginEvent {

    private final boolean successful;
    private final String username;

    public AccountLoginEvent(boolean successful, String username) {
        this.successful = successful;
        this.username = username;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getUsername() {
        return username;
    }
}
