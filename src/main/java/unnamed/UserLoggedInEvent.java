package unnamed;

/** A user signed in. */
public class UserLoggedInEvent {
}
