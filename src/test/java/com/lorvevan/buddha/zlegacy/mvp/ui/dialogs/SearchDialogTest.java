/*
 * Robolectric tests for the subreddit search dialog opened from the front page's menu. A search
 * starts SubredditSearchResultsActivity with the query, whose results list is laid out and read by
 * title, and tapping a result shows that subreddit's posts. A search with no matches sets an error
 * and keeps the dialog open. Lookup sets an error for an unknown name and loads a known one on the
 * front page. openSearch sets the activity and front fields that dialog() and the lookup test read
 * later, so each test calls it first.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.Debounce;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubredditSearchResultsActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.UserProfileActivity;
import unnamed.UserProfileNavigation;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.SubredditSearchResultsFragment;
import java.util.ArrayList;
import java.util.List;
import net.zenvora.jraw.legacy.models.Submission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SearchDialogTest {

  /**
   * JUnit runs this before every test, so each test starts with Debounce reset.
   */
  @Before public void clicksAllowed() {
    Debounce.reset();
  }

  private MainActivity activity;
  private SubredditFragment front;

  /**
   * Waits for front-page submissions before selecting search, then for the dialog and its query
   * field. It returns the dialog window's decor view, which holds the field and buttons.
   */
  private View openSearch() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    front = (SubredditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    Await.until("the front page", () -> !front.getAdapter().getSubmissions().isEmpty());
    front.onOptionsItemSelected(new RoboMenuItem(R.id.search));
    Await.until("the search field", () -> dialog() != null && dialog().getDialog() != null
        && dialog().getDialog().findViewById(R.id.subreddit_query_field) != null);
    return dialog().getDialog().getWindow().getDecorView();
  }

  /**
   * Returns null when no fragment has the tag, and the cast fails if a fragment of another type
   * holds it.
   */
  private SearchDialog dialog() {
    return (SearchDialog) activity.getSupportFragmentManager().findFragmentByTag("searchDialog");
  }

  private static EditText type(View search, String text) {
    EditText field = search.findViewById(R.id.subreddit_query_field);
    field.setText(text);
    return field;
  }

  /**
   * Removes the item animator so that the children are only the final rows, then lays the list out
   * at 1080 by 4000 pixels so the rows that names() reads are attached.
   */
  private static RecyclerView laidOut(RecyclerView list) {
    list.setItemAnimator(null);
    return Views.laidOut(list, 1080, 4000);
  }

  /**
   * Reads each attached child's title in child order; rows that are not attached are not counted.
   */
  private static List<String> names(RecyclerView list) {
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.subreddit_title_text_view)).getText().toString());
    }
    return names;
  }

  @Test public void searchListsTheMatchingSubredditsAndTappingOneOpensIt() {
    View search = openSearch();
    type(search, "web");
    search.findViewById(R.id.search_button).performClick();
    Await.until("the results screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(SubredditSearchResultsActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("web", intent.getStringExtra("search_text"));

    SubredditSearchResultsActivity results = Robolectric.buildActivity(SubredditSearchResultsActivity.class, intent).setup().get();
    SubredditSearchResultsFragment fragment = (SubredditSearchResultsFragment)
        results.getSupportFragmentManager().findFragmentByTag(SubredditSearchResultsFragment.class.getName());
    Await.until("the results", () -> !fragment.adapter.getItems().isEmpty());
    RecyclerView list = laidOut(fragment.requireView().findViewById(R.id.rv));
    // "web" is in the descriptions of videos and technology only
    List<String> shown = names(list);
    // Exactly two results must be shown, and both expected subreddits must be among them.
    assertEquals(2, shown.size());
    assertTrue(shown.contains("videos") && shown.contains("technology"));

    // The index from shown is used as a child index, which holds because names() read the children
    // in order.
    list.getChildAt(shown.indexOf("technology")).findViewById(R.id.card_view).performClick();
    Await.until("the technology posts", () -> {
      Fragment f = results.getSupportFragmentManager().findFragmentById(R.id.container);
      return f instanceof SubredditFragment && !((SubredditFragment) f).getAdapter().getSubmissions().isEmpty();
    });
    // Every listed submission, not only the first, must belong to the tapped subreddit.
    for (Submission s : ((SubredditFragment) results.getSupportFragmentManager().findFragmentById(R.id.container)).getAdapter().getSubmissions()) {
      assertEquals("technology", s.getSubredditName());
    }

    // A profile navigation event posted on the results screen's bus must start
    // UserProfileActivity.
    results.getBus().post(new UserProfileNavigation("marginalia_reader"));
    assertEquals(UserProfileActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void aSearchWithoutMatchesKeepsTheDialogWithNoResultsReturned() {
    View search = openSearch();
    EditText field = type(search, "zzqxnothing");
    search.findViewById(R.id.search_button).performClick();
    Await.until("the error", () -> field.getError() != null);
    assertEquals("No results returned", field.getError().toString());
    // A failed search must start no activity and must leave the dialog in place.
    assertNull(shadowOf(activity).peekNextStartedActivity());
    assertNotNull(dialog());
  }

  @Test public void lookupLoadsAKnownSubredditOnTheFrontPageAndFlagsAnUnknownOne() {
    View search = openSearch();
    EditText field = type(search, "nosuchsubredditname");
    search.findViewById(R.id.lookup_button).performClick();
    Await.until("the error", () -> field.getError() != null);
    assertEquals("Subreddit not found", field.getError().toString());

    // a second press within a second is ignored
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    // Typing again replaces the unknown name. After the two-second idle this press must load only
    // books posts into the front fragment and close the dialog.
    type(search, "books");
    search.findViewById(R.id.lookup_button).performClick();
    Await.until("the books posts", () -> !front.getAdapter().getSubmissions().isEmpty()
        && front.getAdapter().getSubmissions().stream().allMatch(s -> s.getSubredditName().equals("books")));
    Await.until("the dialog closed", () -> dialog() == null);
  }
}
