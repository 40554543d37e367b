package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Listing;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.UserSubredditsPaginator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drop-down list of subreddits to switch to: the user's subscriptions when logged in, else the
 * stored default subreddits. Picking one goes to the SelectionCallback.
 */
public class SubredditPopup {

    private static final int WIDTH_DP = 240;

    private Activity activity;
    private RedditClient reddit;
    private StringListAdapter.SelectionCallback callback;
    private List<String> subreddits = new ArrayList<>();
    private StringListAdapter adapter;
    private PopupWindow popupWindow;

    public SubredditPopup(Activity activity, RedditClient reddit, StringListAdapter.SelectionCallback callback) {
        this.activity = activity;
        this.reddit = reddit;
        this.callback = callback;
    }

    /**
     * Builds the list and starts loading it; toggle puts it on screen.
     */
    public void show() {
        adapter = new StringListAdapter(activity, subreddits, callback);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        int width = (int) (WIDTH_DP * activity.getResources().getDisplayMetrics().density);
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        refresh();
    }

    /**
     * Opens the list below the anchor, or at the top of the screen without one; closes it when open.
     */
    public void toggle(View anchor) {
        if (popupWindow == null) {
            show();
        }
        if (popupWindow.isShowing()) {
            dismiss();
        } else if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.END, 0, 0);
        }
    }

    /**
     * Loads the list again in the background, so subscriptions changed elsewhere show up.
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        Observable.fromCallable(this::loadSubreddits)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(names -> {
                    adapter.clear();
                    adapter.addAll(names);
                }, ErrorLogger::log);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private List<String> loadSubreddits() {
        List<String> names = new ArrayList<>();
        if (reddit.hasActiveUserContext()) {
            UserSubredditsPaginator paginator = new UserSubredditsPaginator(reddit, "subscriber");
            while (paginator.hasNext()) {
                Listing<Subreddit> listing = paginator.next(true);
                for (Subreddit subreddit : listing.getChildren()) {
                    names.add(subreddit.getDisplayName());
                }
            }
        } else {
            for (DefaultSubredditRecord record : AccountRepository.getInstance(activity).getDaoSession()
                    .getDefaultSubredditDao().loadAll()) {
                names.add(record.getName());
            }
        }
        return names;
    }
}
