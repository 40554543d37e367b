/*
 * Checks that the Saved screen, opened from the drawer, lists the signed-in user's saved posts. A
 * post saved later through the API must appear after a pull-to-refresh, and tapping a saved row
 * must open the post. The screen is built from the intent the drawer click started. Rows are found
 * by title among the laid-out children of the posts list.
 */
package com.lorvevan.buddha.riptide.features.profile.saved;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.SignIn;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.comments.CommentsFragment;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NavigationDrawerTest;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SavedPostsActivityTest {

  private static RecyclerView list(SavedPostsActivity activity) {
    // Only rows that fit in the 20000 height become child views, so row can find only those.
    return Views.laidOut(activity.<RecyclerView>findViewById(R.id.posts_list), 800, 20000);
  }

  private static View row(SavedPostsActivity activity, String title) {
    RecyclerView list = list(activity);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Returns the first laid-out row whose text contains the title, or null when none does.
      if (Views.allText(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
    }
    return null;
  }

  private static void pullToRefresh(SavedPostsActivity activity) throws Exception {
    Views.pullToRefresh(activity.findViewById(R.id.swipe_refresh_container));
  }

  @Test public void savedListsTheUsersSavesAndShowsANewSaveOnRefresh() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, "stone_heron");
    Await.until("the user's sections", () -> NavigationDrawerTest.rows(main).contains("Saved"));
    // Clears intents started earlier so that getNextStartedActivity returns the one the Saved
    // click starts.
    shadowOf(main).clearNextStartedActivities();
    NavigationDrawerTest.click(main, "Saved");
    Intent intent = shadowOf(main).getNextStartedActivity();
    SavedPostsActivity saved = Robolectric.buildActivity(SavedPostsActivity.class, intent).setup().get();

    Await.until("the saved posts", () -> row(saved, "Big Buck Bunny, the open movie") != null);
    // A post the user has not saved must not appear in the list.
    assertTrue(row(saved, "My cat found the only sunbeam") == null);

    RedditClient client = saved.getRedditClient();
    // The save goes through the API after the list has loaded. The screen can only show it by
    // reloading, which the pull-to-refresh triggers.
    new AccountManager(client).save(client.getSubmission("8kbold"));
    pullToRefresh(saved);
    Await.until("the new save", () -> row(saved, "Finished my 100th book of the year") != null);
    // After the reload the refresh spinner has to be off again.
    assertFalse(((SwipeRefreshLayout) saved.findViewById(R.id.swipe_refresh_container)).isRefreshing());

    // tapping a saved post opens it
    row(saved, "Finished my 100th book of the year").findViewById(R.id.card_view).performClick();
    // Runs main-looper tasks due within the next 300 ms, so work the click posts with a delay gets
    // to run.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    // The post opens as a CommentsFragment in the content frame of the Saved screen.
    Await.until("the post opened", () -> saved.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CommentsFragment);
  }
}
