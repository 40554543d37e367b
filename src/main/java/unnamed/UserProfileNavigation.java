package unnamed;

/** Asks the activity to open the profile of the given user. */
public class UserProfileNavigation {
    private final String username;

    public UserProfileNavigation(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
