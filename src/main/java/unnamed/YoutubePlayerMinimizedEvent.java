package unnamed;

/** The video panel was minimized. */
public class YoutubePlayerMinimizedEvent {
}
