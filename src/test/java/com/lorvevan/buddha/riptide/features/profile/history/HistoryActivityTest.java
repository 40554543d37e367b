/*
 * Opens the profile history screens by their drawer items and checks what each one lists for a
 * signed-in user. The test signs in on MainActivity, casts a vote, and expands the Profile group.
 * The open helper then clicks a section, takes the intent that click started and builds a
 * HistoryActivity from it. It keeps that screen's controller in a static field so the test can
 * recreate the Comments screen.
 */
package com.lorvevan.buddha.riptide.features.profile.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.Inserts;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.SignIn;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NavigationDrawerTest;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.VoteDirection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ContributionListAdapter;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

  /**
   * Only rows that RecyclerView has laid out as child views are read, so the 20000 height passed
   * here bounds how many rows the text checks can see.
   */
  private static String listed(HistoryActivity activity) {
    RecyclerView list = activity.findViewById(R.id.history_list);
    return Views.allText(Views.laidOut(list, 800, 20000));
  }

  /**
   * Holds the controller of the screen most recently built by open, and each call replaces it.
   */
  private static ActivityController<HistoryActivity> last;

  /** Opens the drawer's Profile item, as the user does, and shows the screen it starts. */
  private static HistoryActivity open(MainActivity main, String item) {
    NavigationDrawerTest.click(main, item);
    // Takes the oldest intent queued since the last clear. The caller must clear the queue first,
    // or an earlier start could be returned instead of the one from this click.
    Intent intent = shadowOf(main).getNextStartedActivity();
    last = Robolectric.buildActivity(HistoryActivity.class, intent).setup();
    return last.get();
  }

  @Test public void profileItemsListTheUsersOwnHistory() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, "ember_finch");
    // Profile appears among the drawer rows only after sign-in has loaded the user's sections.
    Await.until("the user's sections", () -> NavigationDrawerTest.rows(main).contains("Profile"));
    RedditClient client = main.getRedditClient();
    // The vote is cast through the API before any section opens, so the Upvoted screen loads a
    // list that already holds it.
    new AccountManager(client).vote(client.getSubmission("8kanud"), VoteDirection.UPVOTE);
    // Empties the queue of started intents so each open call reads the intent its own click
    // started.
    shadowOf(main).clearNextStartedActivities();
    NavigationDrawerTest.click(main, "Profile");

    HistoryActivity comments = open(main, "Comments");
    Await.until("comments", () -> listed(comments).contains("This looks like a painting."));
    assertTrue(listed(comments).contains("That one is perfect for autumn. Which translation?"));
    // Checks that the Comments list does not include a text it must not show.
    assertFalse(listed(comments).contains("Rereading an old favourite"));
    // a second page reports only its own rows as inserted
    ContributionListAdapter shown = (ContributionListAdapter) comments.<RecyclerView>findViewById(R.id.history_list).getAdapter();
    // A separate adapter on the same client is filled with the rows already shown, which gives a
    // first page without touching the screen's own list.
    ContributionListAdapter pages = new ContributionListAdapter(comments, new com.squareup.otto.Bus(), client);
    pages.addContributions(shown.getContributions());
    Inserts inserted = Inserts.of(pages);
    pages.addContributions(shown.getContributions().subList(0, 1));
    // Only the one row added after recording began is reported. With N rows already present, the
    // count is 1, not N + 1.
    assertEquals(1, inserted.count);
    // Recreating the screen, as a rotation does, must reload the same comments into the new
    // instance.
    HistoryActivity turned = last.recreate().get();
    Await.until("comments after turning", () -> listed(turned).contains("This looks like a painting."));

    HistoryActivity submitted = open(main, "Submitted");
    Await.until("submitted", () -> listed(submitted).contains("Open hardware keyboard build log"));
    assertTrue(listed(submitted).contains("What are you reading this week?"));
    assertFalse(listed(submitted).contains("Morning fog over the harbour"));

    HistoryActivity upvoted = open(main, "Upvoted");
    Await.until("upvoted", () -> listed(upvoted).contains("Charcoal figure study, two hours"));
    assertTrue(listed(upvoted).contains("Album: a week of trail photos"));

    HistoryActivity downvoted = open(main, "Downvoted");
    Await.until("downvoted", () -> listed(downvoted).contains("Battery recycling plants are scaling up"));

    HistoryActivity hidden = open(main, "Hidden");
    Await.until("hidden", () -> listed(hidden).contains("Ask: which e-reader has the best screen for night"));
  }
}
