/*
 * Builds the single search page of a pager and turns its two buttons into subreddit queries.
 * Search runs a paginated subreddit search and posts a SearchResultEvent when results arrive,
 * while lookup loads one subreddit by name and posts a SubredditSelectedEvent. Both go through one
 * SubredditLoader and report to two shared observers, which tell LoadCallback about completion or
 * failure. Each button ignores empty text and repeat clicks within a second, tracked separately.
 * The query field also autocompletes names from a SubredditSearchAdapter.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import rx.Observer;
import com.squareup.otto.Bus;
import android.content.Context;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.zlegacy.views.DelayedAutoCompleteTextView;

import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.http.NetworkException;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.SubredditSearchPaginator;

public class SubredditSearchPagerAdapter extends PagerAdapter {

    private Context context;
    private RedditClient client;
    private Bus bus;
    private FirebaseAnalytics analytics;
    private DelayedAutoCompleteTextView searchField;
    private SubredditLoader subredditLoader;
    private KeyListener keyListener;
    private LoadCallback loadCallback;
    /**
     * Elapsed-realtime stamps of the last accepted search and the last accepted lookup;
     * TimeUtils.isWithinSecond checks them to drop repeat clicks.
     */
    private long lastSearchTime = 0;
    private long lastLookupTime = 0;

    private Observer<List<Subreddit>> listCallback = new BaseObserver<List<Subreddit>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorLogger.log(e);
            // A NetworkException is detected as the cause, not as the error itself; either way,
            // LoadCallback.onFailure receives a short toast length and a message.
            if (e.getCause() instanceof NetworkException) {
                loadCallback.onFailure(Toast.LENGTH_SHORT, "No wifi/network connection", true, (Exception) e);
            } else {
                loadCallback.onFailure(Toast.LENGTH_SHORT, "An error occurred. Logged a report.", true, (Exception) e);
            }
        }

        @Override
        public void onNext(List<Subreddit> subreddits) {
            // An empty result list only marks the field with an error and does not call
            // onComplete, so LoadCallback hears of neither completion nor failure.
            if (subreddits.isEmpty()) {
                searchField.setError("No results returned");
            } else {
                loadCallback.onComplete();
                // The event carries the trimmed query as the field holds it when the results
                // arrive.
                bus.post(new SearchResultEvent(searchField.getText().toString().trim()));
            }
        }
    };

    private Observer<Subreddit> subredditCallback = new
            BaseObserver<Subreddit>() {
                @Override
                public void onNext(Subreddit subreddit) {
                    onSubreddit(subreddit);
                }

                public void onSubreddit(Subreddit subreddit) {
                    loadCallback.onComplete();
                    bus.post(new SubredditSelectedEvent(subreddit));
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorLogger.log(e);
                    if (e.getCause() instanceof NetworkException) {
                        loadCallback.onFailure(Toast.LENGTH_SHORT, "No wifi/network connection", true, (Exception) e);
                    } else if (e instanceof IllegalArgumentException) {

                        // A name that is not a subreddit surfaces as an IllegalArgumentException
                        // with exactly this message, and only that message sets the field error;
                        // other IllegalArgumentExceptions reach no callback.
                        if (e.getMessage().equals("Expected kind was not found. Expected 't5', got 'Listing'")) {
                            searchField.setError("Subreddit not found");
                        }

                    } else {

                        loadCallback.onFailure(Toast.LENGTH_SHORT, "An error occurred. Logged a report.", true, (Exception) e);
                    }
                }
            };

    public SubredditSearchPagerAdapter(Context context, FirebaseAnalytics analytics, RedditClient client, Bus bus, LoadCallback loadCallback) {
        this.context = context;
        this.analytics = analytics;
        this.client = client;
        this.bus = bus;
        this.loadCallback = loadCallback;
        // One loader serves both search and lookup for the adapter's whole lifetime.
        subredditLoader = new SubredditLoader(client, bus);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only position 0 is handled, matching the single SearchTab; indexing SearchTab.values()
        // fails for any position past it.
        SearchTab tab = SearchTab.values()[position];
        View v = null;

        switch (position) {
            case 0:
                v = inflater.inflate(R.layout.view_subreddit_search, container, false);
                // The page is added before the lookups because the views are found through the
                // container rather than through the inflated page.
                container.addView(v, position);
                searchField = container.findViewById(R.id.subreddit_query_field);
                Button searchButton = container.findViewById(R.id.search_button);
                Button lookupButton = container.findViewById(R.id.lookup_button);

                keyListener = searchField.getKeyListener();
                searchButton.setOnClickListener((View view) -> onSearchClick(view));
                lookupButton.setOnClickListener((View view) -> onLookupClick(view));

                SubredditSearchAdapter autoCompleteAdapter = new SubredditSearchAdapter(context, client);
                // Suggestions start after three typed characters.
                searchField.setThreshold(3);
                searchField.setAdapter(autoCompleteAdapter);
                ProgressBar loadingIndicator = container.findViewById(R.id.loading_indicator);
                searchField.setLoadingIndicator(loadingIndicator);


                searchField
                        .setOnItemClickListener((AdapterView<?> view, View clickedView, int itemPosition,
                                                 long id) -> {
                            onSuggestionSelected(view, clickedView, itemPosition, id);
                        });

                break;
        }

        return v;
    }

    /**
     * A click runs only when no search was accepted within the last second and the trimmed text is
     * not empty. The stamp is updated and the query is logged to analytics before the search
     * starts.
     */
    private void onSearchClick(View view) {
        if (!TimeUtils.isWithinSecond(lastSearchTime) &&
                !searchField.getText().toString().trim().isEmpty()) {
            lastSearchTime = SystemClock.elapsedRealtime();
            AnalyticsLogger.INSTANCE.logSearch(analytics, searchField.getText().toString().trim());
            runSearch();
        }
    }

    private void onLookupClick(View view) {
        if (!TimeUtils.isWithinSecond(lastLookupTime) &&
                !searchField.getText().toString().trim().isEmpty()) {
            lastLookupTime = SystemClock.elapsedRealtime();
            lookupSubreddit();
        }
    }

    private void onSuggestionSelected(AdapterView<?> view, View clickedView, int position,
                                      long id) {
        // Selecting a suggestion only fills the field and moves the cursor to its end; the user
        // still has to press search or lookup.
        String name = (String) view.getItemAtPosition(position);
        searchField.setText(name);
        searchField.setSelection(searchField.getText().length());
    }

    @Override public int getCount() {
        return SearchTab.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public CharSequence getPageTitle(int position) {
        return SearchTab.values()[position].getLabel();
    }

    public enum SearchTab {

        SUBREDDIT_SEARCH("Subreddit");

        private String label;

        SearchTab(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The paginator is built from the trimmed text; no scheduler is set here, so the threading
     * depends on what SubredditLoader returns.
     */
    private void runSearch() {
        SubredditSearchPaginator paginator =
                new SubredditSearchPaginator(client, searchField.getText().toString().trim());

        subredditLoader.searchSubreddits(paginator).subscribe(listCallback);
    }

    private void lookupSubreddit() {
        subredditLoader.loadSubreddit(searchField.getText().toString().trim()).subscribe(subredditCallback);
    }

}
