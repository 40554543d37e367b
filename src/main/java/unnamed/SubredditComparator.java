/*
 * Gives a case-insensitive order for subreddits by display name, for sorting lists of them.
 */
package unnamed;

import java.util.Comparator;

import net.zenvora.jraw.legacy.models.Subreddit;

/**
 * Orders subreddits by display name, ignoring case.
 */
public class SubredditComparator implements Comparator<Subreddit> {

    @Override
    public int compare(Subreddit first, Subreddit second) {
        // Names that differ only in case compare as equal.
        return first.getDisplayName().compareToIgnoreCase(second.getDisplayName());
    }
}
