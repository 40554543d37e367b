// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import java.util.ArrayList;
import java.util.List;

/** One page of things; after is the fullname to continue from, null on the last page. */
public class Listing<T> extends ArrayList<T> {
    private final String after;

    public Listing(String after) {
        this.after = after;
    }

    public List<T> getChildren() {
        return this;
    }

    public String getAfter() {
        return after;
    }
}
