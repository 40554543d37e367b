package unnamed;

/** Asks the activity to show the subreddit search results for the text typed. */
public class SearchResultEvent {
    private final String query;

    public SearchResultEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
