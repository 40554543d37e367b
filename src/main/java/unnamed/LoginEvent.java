package unnamed;

/** Result of the username and password login request: the reply's errors, or null when it failed. */
public class LoginEvent {

    private final ApiErrorResponse response;

    public LoginEvent(ApiErrorResponse response) {
        this.response = response;
    }

    public ApiErrorResponse getResponse() {
        return response;
    }
}
