// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

import com.fasterxml.jackson.databind.JsonNode;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Listing;
import net.zenvora.jraw.standin.LocalReddit;

/** Page by page: hasNext() is true before the first page and until a page comes back with no "after". */
public abstract class Paginator<T> {
    protected final RedditClient client;
    protected Sorting sorting = Sorting.HOT;
    protected TimePeriod timePeriod = TimePeriod.ALL;
    private String after;
    private boolean started;
    private int limit = 25;

    protected Paginator(RedditClient client) {
        this.client = client;
    }

    public void setSorting(Sorting sorting) {
        this.sorting = sorting;
    }

    public void setTimePeriod(TimePeriod timePeriod) {
        this.timePeriod = timePeriod;
    }

    public boolean hasNext() {
        return !started || after != null;
    }

    @SuppressWarnings("unchecked")
    public Listing<T> next() {
        LocalReddit.Page page = fetch(client.getAuthenticatedUser(), after, limit);
        started = true;
        after = page.after;
        Listing<T> listing = new Listing<>(page.after);
        for (JsonNode thing : page.things) listing.add((T) LocalReddit.model(thing));
        return listing;
    }

    protected abstract LocalReddit.Page fetch(String viewer, String after, int limit);
}
