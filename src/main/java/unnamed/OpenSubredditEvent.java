package unnamed;

/** Asks the screen to show a subreddit by name; "" is the front page. */
public class OpenSubredditEvent {
    private final String subredditName;

    public OpenSubredditEvent(String subredditName) {
        this.subredditName = subredditName;
    }

    public String getSubredditName() {
        return subredditName;
    }
}
