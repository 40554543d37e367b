/*
 * Covers the subscription features: the My Subreddits list with unsubscribe and undo, and
 * pull-to-refresh. It also covers the subscribe dialog, the subscription button on a subreddit
 * screen, and the star on a search result. Each test signs in on a MainActivity kept in a field,
 * which openMySubreddits then uses to reach the drawer. The helper subscriptions pages through the
 * user's full subscription list on the client, so the server state can be compared with what the
 * screens show. List helpers remove the item animator before layout, so rows match the adapter
 * right after it changes.
 */
package com.lorvevan.buddha.riptide.features.profile.subreddits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lorvevan.buddha.zlegacy.holders.ManageSubredditHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.Debounce;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.SignIn;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import com.lorvevan.buddha.zlegacy.dialogs.SubredditSubscribeDialog;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubredditSearchResultsActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.SubredditSearchResultsFragment;
import java.util.ArrayList;
import java.util.List;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.UserSubredditsPaginator;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.fakes.RoboMenuItem;
import unnamed.ManageSubredditsFragment;
import unnamed.OpenSubredditEvent;
import unnamed.SearchResultEvent;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

  @Before public void clicksAllowed() {
    // Runs before every test, so each one starts with the shared Debounce state reset and an
    // earlier test's clicks cannot block a new click.
    Debounce.reset();
  }

  /**
   * Set by signedIn, or directly in a test. openMySubreddits reads it, so one of these must run
   * first.
   */
  private MainActivity main;

  private RedditClient signedIn() {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, "stone_heron");
    return main.getRedditClient();
  }

  private static List<String> subscriptions(RedditClient client) {
    List<String> names = new ArrayList<>();
    UserSubredditsPaginator paginator = new UserSubredditsPaginator(client, "subscriber");
    // Follows every page until hasNext is false, so the result covers all subscriptions, not just
    // the first page.
    while (paginator.hasNext()) {
      for (Subreddit s : paginator.next(true).getChildren()) names.add(s.getDisplayName());
    }
    return names;
  }

  private static List<String> popupNames(android.widget.ListView popup) {
    List<String> names = new ArrayList<>();
    // Each popup entry is turned into text with String.valueOf, which is what the name checks
    // compare.
    for (int i = 0; i < popup.getAdapter().getCount(); i++) names.add(String.valueOf(popup.getAdapter().getItem(i)));
    return names;
  }

  private static void click(View view) {
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
  }

  private static RecyclerView laidOut(RecyclerView list) {
    // With no item animator, removed and inserted rows take effect at the next layout, so the
    // child views match the adapter at once.
    list.setItemAnimator(null);
    return Views.laidOut(list, 1080, 4000);
  }

  private org.robolectric.android.controller.ActivityController<ManageSubredditsActivity> manage;

  private ManageSubredditsFragment openMySubreddits() {
    View decor = main.getWindow().getDecorView();
    Await.until("the drawer's My Subreddits", () -> Views.withText(decor, "My Subreddits") != null);
    click(Views.withText(decor, "My Subreddits"));
    Intent intent = shadowOf(main).getNextStartedActivity();
    // The drawer item has to start ManageSubredditsActivity; any other target fails here before
    // the screen is built.
    assertEquals(ManageSubredditsActivity.class.getName(), intent.getComponent().getClassName());
    // The controller is kept in a field so a test can pause, stop and resume this screen later.
    manage = Robolectric.buildActivity(ManageSubredditsActivity.class, intent).setup();
    ManageSubredditsFragment fragment = (ManageSubredditsFragment) manage.get().getSupportFragmentManager().findFragmentByTag("manageSubsFrag");
    // Returns only once the adapter holds at least one subscription.
    Await.until("the subscriptions", () -> fragment.getManageSubredditsAdapter().getItemCount() > 0);
    return fragment;
  }

  private static List<String> rows(ManageSubredditsFragment fragment) {
    RecyclerView list = laidOut(fragment.requireView().findViewById(R.id.list_subreddits));
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Reads each laid-out row's name text, in display order.
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.subreddit_name)).getText().toString());
    }
    return names;
  }

  @Test public void mySubredditsListsTheSubscriptionsByNameAndUnsubscribeCanBeUndone() {
    RedditClient client = signedIn();
    ManageSubredditsFragment fragment = openMySubreddits();
    List<String> expected = subscriptions(client);
    // The screen orders names ignoring case, so the expected list is sorted the same way before
    // comparing.
    expected.sort(String::compareToIgnoreCase);
    assertEquals(expected, rows(fragment));

    String first = expected.get(0);
    RecyclerView list = fragment.requireView().findViewById(R.id.list_subreddits);
    // Unsubscribes from the first row, the first name in case-insensitive order.
    list.getChildAt(0).findViewById(R.id.unsubscribe_button).performClick();
    // the removed row's holder is bound to the next subreddit before the request ends
    ((ManageSubredditHolder) list.getChildViewHolder(list.getChildAt(0))).bindSubreddit(client.getSubreddit(expected.get(1)));
    assertFalse(rows(fragment).contains(first));
    Await.until("the UNDO snackbar", () -> Views.withText(fragment.requireView(), "UNDO") != null);
    // The unsubscribe has reached the server by the time the UNDO snackbar shows.
    assertFalse(subscriptions(client).contains(first));

    Views.withText(fragment.requireView(), "UNDO").performClick();
    Await.until("the row back", () -> rows(fragment).contains(first));
    // Undo puts the row back at the top, where it sorted before.
    assertEquals(first, rows(fragment).get(0));
    assertTrue(subscriptions(client).contains(first));
  }

  @Test public void pullToRefreshInMySubredditsReloadsTheListOnce() throws Exception {
    RedditClient client = signedIn();
    ManageSubredditsFragment fragment = openMySubreddits();
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = fragment.requireView().findViewById(R.id.swipe_refresh_layout);
    // leaving the screen while the reload runs stops it; coming back runs it again
    List<Runnable> held = new ArrayList<>();
    // AsyncTask runnables are collected into held instead of running, so the reload started by the
    // pull stays pending across the pause and stop below.
    ShadowPausedAsyncTask.overrideExecutor(held::add);
    Views.pullToRefresh(swipe);
    manage.pause().stop();
    // Coming back to the screen runs the reload again, as the comment above describes.
    manage.start().resume();
    ShadowPausedAsyncTask.overrideExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    // Puts back the real executor and only then runs the held tasks, so any work they start uses
    // it.
    held.forEach(android.os.AsyncTask.THREAD_POOL_EXECUTOR::execute);
    Await.until("the reload", () -> !swipe.isRefreshing());
    List<String> expected = subscriptions(client);
    expected.sort(String::compareToIgnoreCase);
    // The list must match the sorted server list exactly, which means each name appears once, in
    // order.
    assertEquals(expected, rows(fragment));
  }

  @Test public void theSubscribeDialogAddsTheSubredditToMySubredditsInOrder() {
    RedditClient client = signedIn();
    // Picks a subreddit that is not yet subscribed: videos if pics is already subscribed,
    // otherwise pics.
    String name = subscriptions(client).contains("pics") ? "videos" : "pics";
    // If the fallback name is subscribed as well, it is unsubscribed first so the dialog's
    // subscribe makes a visible change.
    if (subscriptions(client).contains(name)) new AccountManager(client).unsubscribe(client.getSubreddit(name));
    ManageSubredditsFragment fragment = openMySubreddits();

    fragment.requireView().findViewById(R.id.fab).performClick();
    Await.until("the subscribe dialog", () -> fragment.getParentFragmentManager().findFragmentByTag(SubredditSubscribeDialog.class.getName()) != null);
    DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag(SubredditSubscribeDialog.class.getName());
    ((EditText) dialog.requireView().findViewById(R.id.edit_subreddit_to_subscribe)).setText("  " + name + " ");
    dialog.requireView().findViewById(R.id.button_subscribe).performClick();
    // the screen saves its state before the subscription ends
    InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(fragment.requireActivity(), new Bundle());

    Await.until("the subscription", () -> subscriptions(client).contains(name));
    Await.until("the new row", () -> rows(fragment).contains(name));
    Await.until("the dialog closed", () -> fragment.getParentFragmentManager().findFragmentByTag(SubredditSubscribeDialog.class.getName()) == null);
    List<String> sorted = new ArrayList<>(rows(fragment));
    sorted.sort(String::compareToIgnoreCase);
    // The new row has to land in its sorted place. The shown order must equal itself sorted
    // ignoring case.
    assertEquals(sorted, rows(fragment));
  }

  @Test public void theSubredditScreensButtonTogglesTheSubscriptionOnlyWhenSignedIn() {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The front page fragment sits in frame_container on MainActivity, before any sign-in.
    SubredditFragment front = (SubredditFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    View fab = front.requireView().findViewById(R.id.fab_subscription);
    main.getBus().post(new OpenSubredditEvent("pics"));
    Await.until("pics", () -> !front.getAdapter().getSubmissions().isEmpty());
    // Signed out, the subscription button must not be visible, even after a subreddit has loaded.
    assertNotEquals(View.VISIBLE, fab.getVisibility());

    SignIn.asUser(main, "stone_heron");
    RedditClient client = main.getRedditClient();
    // Records the current state so the check below works whether or not pics was subscribed
    // already.
    boolean before = subscriptions(client).contains("pics");
    // Opening the subreddit again after sign-in makes the screen check the subscription state,
    // which shows the button.
    main.getBus().post(new OpenSubredditEvent("pics"));
    Await.until("the subscription button", () -> fab.getVisibility() == View.VISIBLE);
    fab.performClick();
    // One click has to flip the server's subscription state for pics.
    Await.until("the subscription changed", () -> subscriptions(client).contains("pics") != before);

    front.onOptionsItemSelected(new RoboMenuItem(R.id.subreddit_menu));
    android.widget.ListView popup = (android.widget.ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
    // The subreddit popup must reflect the flipped state: it lists pics only when pics is now
    // subscribed.
    Await.until("the popup's list", () -> popupNames(popup).contains("pics") != before && !popupNames(popup).isEmpty());
  }

  @Test public void theStarOnASearchResultSubscribesAndUndoTakesItBack() {
    RedditClient client = signedIn();
    // Makes sure books starts unsubscribed, so the star's click subscribes.
    if (subscriptions(client).contains("books")) new AccountManager(client).unsubscribe(client.getSubreddit("books"));
    main.getBus().post(new SearchResultEvent("books"));
    // Posting the search event starts SubredditSearchResultsActivity, whose intent is read from
    // the queue of started activities.
    Intent intent = shadowOf(main).getNextStartedActivity();
    SubredditSearchResultsActivity results = Robolectric.buildActivity(SubredditSearchResultsActivity.class, intent).setup().get();
    SubredditSearchResultsFragment fragment = (SubredditSearchResultsFragment)
        results.getSupportFragmentManager().findFragmentByTag(SubredditSearchResultsFragment.class.getName());
    Await.until("the results", () -> !fragment.adapter.getItems().isEmpty());
    RecyclerView list = laidOut(fragment.requireView().findViewById(R.id.rv));
    ImageView star = list.getChildAt(0).findViewById(R.id.subscribe_button);
    star.performClick();
    // The Subscribed message appears once the subscription has gone through, which the server
    // check confirms.
    Await.until("the message", () -> Views.withText(fragment.requireView(), "Subscribed") != null);
    assertTrue(subscriptions(client).contains("books"));

    Views.withText(fragment.requireView(), "UNDO").performClick();
    Await.until("the subscription undone", () -> !subscriptions(client).contains("books"));
    Await.until("the undo message", () -> Views.withText(fragment.requireView(), "Unsubscribed") != null);
    // After undo, the star must show the outline icon again.
    assertEquals(R.drawable.ic_star_outline_black_24dp, shadowOf(star.getDrawable()).getCreatedFromResId());
  }
}
