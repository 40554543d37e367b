package unnamed;

/** Asks the drawer to remove the stored account shown at the given position of its account list. */
public class DeleteAccountEvent {

    private final String username;
    private final int position;

    public DeleteAccountEvent(String username, int position) {
        this.username = username;
        this.position = position;
    }

    public String getUsername() {
        return username;
    }

    public int getPosition() {
        return position;
    }
}
