/*
 * Robolectric tests for the user profile screen, which is reached from a post's options sheet.
 * They cover the profile's karma, its posts and comments tabs, voting and replying on a comment
 * row, and opening a subreddit inside the profile. optionsSheet opens the sheet for a front-page
 * row by title and is public so that other test classes share it. authorOf presses the sheet's
 * user-profile item and builds UserProfileActivity from the intent that started. comment() reads a
 * comment by id from one fixed submission through MainActivity's client, which is how the tests
 * check the effect of votes and replies.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.SignIn;
import net.zenvora.jraw.legacy.models.CommentNode;
import net.zenvora.jraw.legacy.models.TraversalMethod;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.comments.CommentsTest;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.UserProfileFragment;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.UserProfilePagerFragment;
import com.lorvevan.buddha.Debounce;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

  /**
   * JUnit runs this before every test, so each test starts with Debounce reset.
   */
  @Before public void clicksAllowed() {
    Debounce.reset();
  }

  /**
   * Waits until the front-page list has items, then finds the row with that title through
   * CommentsTest.findRow and fails with the title as message if there is none. It presses the
   * row's options icon and returns the sheet's view once one is showing.
   */
  public static View optionsSheet(MainActivity activity, String title) {
    RecyclerView posts = activity.findViewById(R.id.posts_list);
    Await.until("front page", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
    View row = CommentsTest.findRow(posts, title);
    assertNotNull(title, row);
    row.findViewById(R.id.options_icon).performClick();
    Await.until("options sheet", () -> sheet(activity) != null);
    return sheet(activity);
  }

  /**
   * A sheet is recognized as a DialogFragment whose view holds the dcomm_user_profile item. The
   * method returns the first such view, or null until one exists, and the callers' waits depend on
   * that null.
   */
  private static View sheet(androidx.fragment.app.FragmentActivity activity) {
    for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null
          && f.getView().findViewById(R.id.dcomm_user_profile) != null) return f.getView();
    }
    return null;
  }

  @Test public void viewAuthorOnAPostShowsTheProfileWithKarmaAndItsPostsAndCommentsTabs() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    UserProfileActivity profile = authorOf(main, "Finished my 100th book of the year");
    TextView posts = profile.findViewById(R.id.tv_karma_posts);
    // The posts karma must reach "310" for this post's author. The comment karma is compared with
    // what the client reports rather than with a fixed number.
    Await.until("karma", () -> "310".equals(posts.getText().toString()));
    assertEquals(String.valueOf(main.getRedditClient().getUser("marginalia_reader").getCommentKarma()),
        ((TextView) profile.findViewById(R.id.tv_karma_comments)).getText().toString());
    // a second load on the same presenter reaches the view too
    for (androidx.fragment.app.Fragment f : profile.getSupportFragmentManager().getFragments()) {
      // Calls loadAccount directly on the existing pager fragment's presenter with a second
      // account. The posts karma text must then change to "880", which shows that a second load
      // still reaches the view.
      if (f instanceof UserProfilePagerFragment) ((UserProfilePagerFragment) f).presenter.loadAccount("stone_heron");
    }
    Await.until("the second account's karma", () -> "880".equals(posts.getText().toString()));
    View root = profile.getWindow().getDecorView();
    Await.until("posts tab", () -> Views.texts(root).contains("Finished my 100th book of the year"));
    // a posts list comes back from its saved state, as after its process has died
    androidx.fragment.app.FragmentManager tabs = profile.getSupportFragmentManager().findFragmentByTag(UserProfilePagerFragment.class.getName()).getChildFragmentManager();
    androidx.fragment.app.Fragment restored = UserProfileFragment.newInstance("marginalia_reader", "submitted");
    restored.setInitialSavedState(tabs.saveFragmentInstanceState(tabs.getFragments().get(0)));
    profile.getSupportFragmentManager().beginTransaction().add(restored, "restored").commitNow();
    Await.until("its posts", () -> ((RecyclerView) restored.requireView().findViewById(R.id.history_recycler_view)).getAdapter().getItemCount() > 0);
    // The pager is the first ViewPager found in the window; item 1 is the comments tab.
    ViewPager pager = Views.find(root, ViewPager.class, p -> true);
    pager.setCurrentItem(1);
    Await.until("comments tab", () -> Views.texts(root).contains("A collection of short stories, one per night."));
  }

  @Test public void aProfileCommentRowsMenuVotesOnTheCommentAndPostsAReplyUnderIt() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, "ember_finch");
    UserProfileActivity profile = authorOf(main, "Finished my 100th book of the year");
    View root = profile.getWindow().getDecorView();
    Await.until("posts tab", () -> Views.find(root, ViewPager.class, p -> true) != null);
    Views.find(root, ViewPager.class, p -> true).setCurrentItem(1);
    String body = "A collection of short stories, one per night.";
    Await.until("comments tab", () -> Views.texts(root).contains(body));
    // Starts at the view holding the comment body and climbs its parents until one contains a
    // reply icon; that ancestor is treated as the comment's row.
    View row = Views.withText(root, body);
    while (row.findViewById(R.id.reply_icon) == null) row = (View) row.getParent();
    // The score is read from the client before the vote, so the check is before + 1 whatever the
    // fixture score is. Each check idles the main looper for 100 ms so that delayed vote work can
    // run.
    int before = comment(main, "e4aa05").getComment().getScore();
    row.findViewById(R.id.upvote_icon).performClick();
    Await.until("comment upvoted", () -> {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      return comment(main, "e4aa05").getComment().getScore() == before + 1;
    });
    row.findViewById(R.id.reply_icon).performClick();

    String reply = "Replied from the profile " + System.nanoTime();
    Await.until("reply dialog", () -> dialogView(profile) != null && dialogView(profile).findViewById(R.id.reply_edittext) != null);
    // The reply dialog must hold exactly one EditText: no EditText other than reply_edittext may
    // be found.
    assertNull("one text field", Views.find(dialogView(profile), EditText.class, e -> e.getId() != R.id.reply_edittext));
    // Pressing Send with empty text must leave the button enabled. The dialog is then cancelled
    // and reopened, so the real reply goes through a fresh dialog.
    dialogView(profile).findViewById(R.id.send_button).performClick();
    assertTrue("an empty reply leaves Send usable", dialogView(profile).findViewById(R.id.send_button).isEnabled());
    dialogView(profile).findViewById(R.id.cancel_button).performClick();
    Await.until("the dialog closed", () -> dialogView(profile) == null);
    row.findViewById(R.id.reply_icon).performClick();
    Await.until("reply dialog", () -> dialogView(profile) != null && dialogView(profile).findViewById(R.id.reply_edittext) != null);
    ((EditText) dialogView(profile).findViewById(R.id.reply_edittext)).setText(reply);
    dialogView(profile).findViewById(R.id.send_button).performClick();
    // After the Success toast, the reply's body must appear somewhere in the replied-to comment's
    // subtree, which is walked in pre-order.
    Await.until("Success toast", () -> "Success".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(comment(main, "e4aa05").walkTree(TraversalMethod.PRE_ORDER).anyMatch(n -> reply.equals(n.getComment().getBody())));
  }

  @Test public void viewSubredditFromAProfilePostShowsThatSubredditInsideTheProfile() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    UserProfileActivity profile = authorOf(main, "Finished my 100th book of the year");
    View root = profile.getWindow().getDecorView();
    String title = "Finished my 100th book of the year";
    Await.until("posts tab", () -> Views.texts(root).contains(title));
    View row = Views.withText(root, title);
    while (row.findViewById(R.id.options_icon) == null) row = (View) row.getParent();
    row.findViewById(R.id.options_icon).performClick();
    Await.until("options sheet", () -> sheet(profile) != null);
    // Reset again between pressing the options icon and pressing the sheet item, so the second of
    // these two quick presses is not held back by the first.
    Debounce.reset();
    sheet(profile).findViewById(R.id.dcomm_subreddit).performClick();
    // The subreddit must open as a SubredditFragment tagged USER_PROFILE_OPEN_SUBREDDIT in the
    // profile's own fragment manager, and then show its posts.
    Await.until("subreddit in the profile", () -> profile.getSupportFragmentManager()
        .findFragmentByTag("USER_PROFILE_OPEN_SUBREDDIT") instanceof SubredditFragment);
    Await.until("its posts", () -> Views.texts(root).contains("What are you reading this week?"));
  }

  /**
   * Opens the sheet for the titled row and presses its user-profile item. It checks that the
   * started intent targets UserProfileActivity, then builds that activity from the intent.
   */
  private static UserProfileActivity authorOf(MainActivity main, String title) {
    optionsSheet(main, title).findViewById(R.id.dcomm_user_profile).performClick();
    Await.until("profile intent", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(UserProfileActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
  }

  /**
   * Each call asks the client for the same submission again and walks its comments in pre-order,
   * returning the node with that id. It throws AssertionError if no node has the id.
   */
  private static CommentNode comment(MainActivity main, String id) {
    for (CommentNode n : main.getRedditClient().getSubmission("8k1slf").getComments().walkTree(TraversalMethod.PRE_ORDER)) {
      if (id.equals(n.getComment().getId())) return n;
    }
    throw new AssertionError("no comment " + id);
  }

  /**
   * Returns null until the reply dialog fragment is added and again once it is removed; the wait
   * for the dialog to close relies on this.
   */
  private static View dialogView(UserProfileActivity a) {
    androidx.fragment.app.Fragment d = a.getSupportFragmentManager().findFragmentByTag("dialog_quick_comment_reply");
    return d == null ? null : d.getView();
  }
}
