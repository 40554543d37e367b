package unnamed;

/** Posted when the web login has finished. */
public class LoginResultEvent {

    private final boolean success;

    public LoginResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
