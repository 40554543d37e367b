package unnamed;

/**
 * Posted when a reply has been sent.
 */
public class ReplyPostedEvent {
}
