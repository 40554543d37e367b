package unnamed;

/** The video panel was closed. */
public class YoutubePlayerClosedEvent {
}
