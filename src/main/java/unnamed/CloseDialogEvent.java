package unnamed;

/**
 * Asks the open dialog to close.
 */
public class CloseDialogEvent {
}
