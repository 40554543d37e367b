/*
 * Covers subreddit browsing on MainActivity's front page: the rows and votes, paging and refresh,
 * choosing from the subreddit popup, sorting, and errors. It also covers what the presenter
 * delivers to its view, and hiding NSFW posts. The start helper builds the activity and returns
 * the SubredditFragment in frame_container once the front page has loaded. Other subreddits open
 * by posting OpenSubredditEvent on the activity's bus. Most checks read the fragment's adapter and
 * its presenter directly, not the laid-out rows.
 */
package com.lorvevan.buddha.riptide.features.subreddit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.Debounce;
import com.lorvevan.buddha.Inserts;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.R;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import net.zenvora.jraw.legacy.models.Submission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;
import unnamed.DefaultPostAdapter;
import unnamed.OpenSubredditEvent;
import unnamed.PreferenceUtils;
import unnamed.SubmissionListPresenter;
import unnamed.SubmissionLoadCallback;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

  @Before public void clicksAllowed() {
    // Resets the shared Debounce state before each test, so a click from an earlier test cannot
    // cause a later click to be ignored.
    Debounce.reset();
  }

  private MainActivity activity;

  /**
   * Also stores the activity in a field that open and the popup and dialog lookups read, so start
   * must run first in each test.
   */
  private SubredditFragment start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SubredditFragment fragment = (SubredditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    Await.until("the front page", () -> !fragment.adapter.getSubmissions().isEmpty());
    return fragment;
  }

  private static List<String> subredditsOf(DefaultPostAdapter adapter) {
    List<String> names = new ArrayList<>();
    for (Submission s : adapter.getSubmissions()) names.add(s.getSubredditName());
    return names;
  }

  private static RecyclerView list(SubredditFragment fragment) {
    return Views.laidOut(fragment.requireView().<RecyclerView>findViewById(R.id.posts_list), 1080, 6000);
  }

  private void open(String subreddit) {
    // An empty name, as used below, opens the front page again.
    activity.getBus().post(new OpenSubredditEvent(subreddit));
  }

  @Test public void frontPageListsTheDefaultSubredditsPostsInRows() {
    SubredditFragment fragment = start();
    for (String name : subredditsOf(fragment.adapter)) {
      // Every front-page post has to come from pics, videos or books, ignoring case.
      assertTrue(name, name.matches("(?i)pics|videos|books"));
    }
    RecyclerView list = list(fragment);
    assertTrue(list.getChildCount() > 0);
    View row = list.getChildAt(0);
    Submission first = fragment.adapter.getSubmissions().get(0);
    assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.title)).getText().toString());
    // The author and subreddit rows may carry extra text around the name, so only containment is
    // checked.
    assertTrue(((TextView) row.findViewById(R.id.username)).getText().toString().contains(first.getAuthor()));
    assertTrue(((TextView) row.findViewById(R.id.subreddit)).getText().toString().contains(first.getSubredditName()));

    row.findViewById(R.id.downvote_icon).performClick();
    // After a downvote the downvote icon changes to ic_downvote, and the upvote icon stays
    // ic_arrow_upward_light_24dp_solid.
    assertEquals(R.drawable.ic_downvote, shadowOf(((ImageView) row.findViewById(R.id.downvote_icon)).getDrawable()).getCreatedFromResId());
    assertEquals(R.drawable.ic_arrow_upward_light_24dp_solid, shadowOf(((ImageView) row.findViewById(R.id.upvote_icon)).getDrawable()).getCreatedFromResId());
    row.findViewById(R.id.upvote_icon).performClick();
    // An upvote on the same row switches the upvote icon to ic_upvote.
    assertEquals(R.drawable.ic_upvote, shadowOf(((ImageView) row.findViewById(R.id.upvote_icon)).getDrawable()).getCreatedFromResId());
  }

  @Test public void scrollingToTheEndAndPullToRefreshKeepOneCopyOfEachPost() throws Exception {
    // Adding 60 posts to pics makes the front page longer than one page, so scrolling can load a
    // second one.
    for (int i = 0; i < 60; i++) net.zenvora.jraw.standin.LocalReddit.get().submit("ember_finch", "pics", "Extra " + i, "", null);
    SubredditFragment fragment = start();
    int page = fragment.adapter.getItemCount();
    // The short 1500 height leaves rows below the fold, so the list can scroll.
    RecyclerView list = Views.laidOut(fragment.requireView().<RecyclerView>findViewById(R.id.posts_list), 1080, 1500);
    // Scrolling 100000 pixels reaches the end of the laid-out rows, which triggers the next page.
    list.scrollBy(0, 100_000);
    Await.until("the next page", () -> fragment.adapter.getItemCount() > page);
    assertEquals(2 * page, fragment.adapter.getItemCount());
    // Both pages together must hold distinct ids. For example, a page of 25 rows gives 50 items
    // and 50 distinct ids.
    assertEquals(2 * page, fragment.adapter.getSubmissions().stream().map(Submission::getId).distinct().count());
    // opening the front page again, twice, leaves one paging listener beside the new-post button's
    for (int i = 0; i < 2; i++) {
      open("");
      // Each reopen must drop back to exactly one page.
      Await.until("the front page again", () -> fragment.adapter.getItemCount() == page);
    }
    Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
    listeners.setAccessible(true);
    // RecyclerView keeps its scroll listeners in the private mScrollListeners field, and its size
    // counts them.
    assertEquals(2, ((List<?>) listeners.get(list)).size());

    SwipeRefreshLayout swipe = fragment.requireView().findViewById(R.id.swipe_refresh_container);
    Views.pullToRefresh(swipe);
    // The refresh has finished only once the spinner is off and the list is back to one page.
    Await.until("the reload", () -> !swipe.isRefreshing() && fragment.adapter.getItemCount() == page);
    assertEquals(page, fragment.adapter.getItemCount());
  }

  @Test public void choosingASubredditFromThePopupShowsOnlyItsPosts() {
    SubredditFragment fragment = start();
    fragment.onOptionsItemSelected(new RoboMenuItem(R.id.subreddit_menu));
    PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    ListView names = (ListView) popup.getContentView();
    Await.until("the default subreddits", () -> names.getAdapter().getCount() > 0);
    int books = -1;
    for (int i = 0; i < names.getAdapter().getCount(); i++) {
      // Finds the popup index of books, ignoring case. It stays -1 if books is not listed.
      if ("books".equalsIgnoreCase(String.valueOf(names.getAdapter().getItem(i)))) books = i;
    }
    assertTrue(books >= 0);
    // Builds that entry's view from the popup adapter and clicks its subreddit text, as a tap on
    // the row would.
    names.getAdapter().getView(books, null, names).findViewById(R.id.subreddit).performClick();
    Await.until("books", () -> !fragment.adapter.getSubmissions().isEmpty()
        && subredditsOf(fragment.adapter).stream().allMatch("books"::equalsIgnoreCase));
    // Choosing a subreddit dismisses the popup.
    assertFalse(popup.isShowing());
  }

  @Test public void sortTopOfAllTimeOrdersTheListByScore() {
    SubredditFragment fragment = start();
    fragment.onOptionsItemSelected(new RoboMenuItem(R.id.sort));
    Await.until("the sort dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("subredditSortDialog") != null);
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("subredditSortDialog");
    // Uses the dialog's window when the fragment shows a Dialog; otherwise it searches the
    // fragment's own view.
    View content = dialog.getDialog() != null ? dialog.getDialog().getWindow().getDecorView() : dialog.requireView();
    // one click at a time: the buttons ignore a click until the previous one has been handled
    for (int id : new int[] {R.id.sort_top, R.id.filter_all, R.id.button_apply}) {
      content.findViewById(id).performClick();
      // Draining the main looper after each click lets the click be handled before the next one.
      shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    Await.until("the sorted list", () -> fragment.adapter.getItemCount() > 1);
    assertEquals("TOP", fragment.subredditPresenter.getSorting().name());
    assertEquals("ALL", fragment.subredditPresenter.getTimePeriod().name());
    List<Submission> posts = fragment.adapter.getSubmissions();
    for (int i = 1; i < posts.size(); i++) {
      // Each score must be at least the next one's, so ties are allowed but no rise.
      assertTrue(posts.get(i - 1).getScore() >= posts.get(i).getScore());
    }
  }

  @Test public void anUnknownSubredditShowsTheErrorMessage() {
    start();
    open("no_such_place_here");
    Await.until("the error", () -> ShadowToast.getLatestToast() != null);
    // An unknown subreddit ends in a toast with exactly this text.
    assertEquals("An error occurred. Logged a report.", ShadowToast.getTextOfLatestToast());
  }

  @Test public void aPageThatFailsReachesTheViewAsAFailureAndWithoutAViewIsIgnored() {
    SubmissionListPresenter presenter = start().subredditPresenter;
    List<String> calls = new ArrayList<>();
    List<Throwable> crashes = new ArrayList<>();
    // Uncaught exceptions on the test thread are collected, not rethrown, so the check below can
    // assert that none occurred.
    Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
    RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    // IO and new-thread work now runs at once on the calling thread. Only main-thread delivery is
    // left for the looper idles to run.
    RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
    try {
      // A dynamic SubmissionLoadCallback records the name of each method called on it and returns
      // null.
      presenter.view = (SubmissionLoadCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {SubmissionLoadCallback.class}, (p, m, a) -> calls.add(m.getName()) ? null : null);
      presenter.searchSubreddit("no_such_place_here");
      shadowOf(Looper.getMainLooper()).idle();
      // Calls made while searching are dropped, so only those from the following load are judged.
      calls.clear();
      presenter.reset();
      presenter.subscribeSubmissions();
      shadowOf(Looper.getMainLooper()).idle();
      // A failed page must reach the view through onFailure and never as loaded submissions.
      assertTrue(calls.toString(), calls.contains("onFailure") && !calls.contains("onSubmissionsLoaded"));

      // With no view set, the fetch and the load must finish without throwing on the test thread.
      presenter.view = null;
      presenter.fetchSubredditInfo();
      presenter.subscribeSubmissions();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(crashes.toString(), crashes.isEmpty());
    } finally {
      // Restores the default schedulers and removes the handler, even if an assertion failed.
      RxJavaHooks.reset();
      Thread.currentThread().setUncaughtExceptionHandler(null);
    }
  }

  @Test public void nsfwPostsAreListedOnlyWhenShowNsfwIsOn() {
    SubredditFragment fragment = start();
    open("AfterDarkArt");
    // The presenter holds the NSFW subreddit's posts once loading ends, even though the adapter
    // may show none.
    Await.until("the NSFW subreddit", () -> !fragment.subredditPresenter.getSubmissions().isEmpty()
        && !fragment.requireView().<SwipeRefreshLayout>findViewById(R.id.swipe_refresh_container).isRefreshing());
    // With showNsfw at its default, none of those posts reach the adapter.
    assertEquals(0, fragment.adapter.getItemCount());

    PreferenceUtils.putBoolean(activity, "showNsfw", true);
    // Recording starts before the reopen, so the first insertion it sees is the reload of the NSFW
    // posts.
    Inserts inserted = Inserts.of(fragment.adapter);
    open("AfterDarkArt");
    Await.until("the NSFW posts", () -> fragment.adapter.getItemCount() > 0);
    // The posts are inserted from the top, at position 0.
    assertEquals(0, inserted.start);
    assertTrue(fragment.adapter.getSubmissions().get(0).isNsfw());
  }
}
