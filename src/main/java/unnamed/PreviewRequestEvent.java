/*
 * An immutable carrier for four strings: the constructor stores them, and the getters only return
 * them.
 */
package unnamed;

/**
 * The new-post form's current fields, for the preview tab to show.
 */
public class PreviewRequestEvent {
    private final String subreddit;
    private final String title;
    private final String body;
    private final String link;

    /**
     * All four arguments are Strings passed by position, so swapping two still compiles; nulls are
     * stored as given.
     */
    public PreviewRequestEvent(String subreddit, String title, String body, String link) {
        this.subreddit = subreddit;
        this.title = title;
        this.body = body;
        this.link = link;
    }

    public String getSubreddit() {
        return subreddit;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLink() {
        return link;
    }
}
