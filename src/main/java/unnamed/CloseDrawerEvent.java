package unnamed;

/** Asks the navigation drawer to close. */
public class CloseDrawerEvent {
}
