package unnamed;

/**
 * Entity mapped to table "SUBREDDIT": one subscribed subreddit of the account whose id it holds.
 */
public class SubredditRecord {

    private long id;
    private String name;

    public SubredditRecord() {
    }

    public SubredditRecord(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
