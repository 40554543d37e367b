package unnamed;

/**
 * The new-post screen's submit button was pressed; the form submits itself.
 */
public class SubmitPostRequestEvent {
}
