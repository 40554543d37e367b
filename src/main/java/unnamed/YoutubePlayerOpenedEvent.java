package unnamed;

/** The video panel was opened. */
public class YoutubePlayerOpenedEvent {
}
