package unnamed;

/**
 * A markdown link, "[text](url)", to insert into the post body.
 */
public class UrlInsertedEvent {
    private final String url;

    public UrlInsertedEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
