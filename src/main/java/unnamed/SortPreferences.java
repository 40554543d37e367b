package unnamed;

import android.content.Context;

import net.zenvora.jraw.legacy.paginators.Sorting;

/**
 * The sort order a subreddit opens with, kept in the app's preferences.
 */
public class SortPreferences {

    public static final String DEFAULT_SORT = "default_sort";

    /**
     * The stored Sorting name, or HOT when none is stored.
     */
    public static Sorting getDefaultSort(Context context) {
        return Sorting.valueOf(PreferenceUtils.getString(context, DEFAULT_SORT, Sorting.HOT.name()));
    }
}
