package unnamed;

/**
 * Entity mapped to table "DEFAULT_SUBREDDIT": a subreddit shown to users who are not signed in.
 */
public class DefaultSubredditRecord {

    private String name;

    public DefaultSubredditRecord() {
    }

    public DefaultSubredditRecord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
