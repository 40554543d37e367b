package unnamed;

/** Asks the drawer to open the sign-in page for a new account. */
public class AddAccountEvent {
}
