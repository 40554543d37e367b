/*
 * An immutable value built only through the two create methods: the one-argument form leaves the
 * action text and listener null, and the three-argument form stores whatever it is given,
 * including nulls.
 */
package unnamed;

import android.view.View;

/** Asks the screen to show a Snackbar with the message and, when a listener is given, an action. */
public class SnackbarMessage {
    private final String message;
    private final String actionText;
    private final View.OnClickListener actionListener;

    /**
     * Private, so every instance comes from one of the create methods.
     */
    private SnackbarMessage(String message, String actionText, View.OnClickListener actionListener) {
        this.message = message;
        this.actionText = actionText;
        this.actionListener = actionListener;
    }

    public static SnackbarMessage create(String message) {
        return new SnackbarMessage(message, null, null);
    }

    public static SnackbarMessage create(String message, String actionText, View.OnClickListener actionListener) {
        return new SnackbarMessage(message, actionText, actionListener);
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null for messages made with create(message); the three-argument form does not check that the
     * text and listener are both present.
     */
    public String getActionText() {
        return actionText;
    }

    public View.OnClickListener getActionListener() {
        return actionListener;
    }
}
