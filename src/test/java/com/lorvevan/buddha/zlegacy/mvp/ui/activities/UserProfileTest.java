package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.lorvevan.buddha.SignIn;
import net.zenvora.jraw.legacy.models.CommentNode;
import net.zenvora.jraw.legacy.models.TraversalMethod;
import org.robolectric.shadows.ShadowToast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.comments.CommentsTest;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import com.lorvevan.buddha.Debounce;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

  @Before public void clicksAllowed() {
    Debounce.reset();
  }

  public static View optionsSheet(MainActivity activity, String title) {
    RecyclerView posts = activity.findViewById(R.id.posts_list);
    Await.until("front page", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
    View row = CommentsTest.findRow(posts, title);
    assertNotNull(title, row);
    row.findViewById(R.id.options_icon).performClick();
    Await.until("options sheet", () -> sheet(activity) != null);
    return sheet(activity);
  }

  private static View sheet(MainActivity activity) {
    for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null
          && f.getView().findViewById(R.id.dcomm_user_profile) != null) return f.getView();
    }
    return null;
  }

  @Test public void viewAuthorOnAPostShowsTheProfileWithKarmaAndItsPostsAndCommentsTabs() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    optionsSheet(main, "Finished my 100th book of the year").findViewById(R.id.dcomm_user_profile).performClick();
    Await.until("profile intent", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
        || shadowOf(main).peekNextStartedActivity() != null);
    Intent intent = shadowOf(main).getNextStartedActivity();
    if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(UserProfileActivity.class.getName(), intent.getComponent().getClassName());

    UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    TextView posts = profile.findViewById(R.id.tv_karma_posts);
    Await.until("karma", () -> "310".equals(posts.getText().toString()));
    assertEquals("1040", ((TextView) profile.findViewById(R.id.tv_karma_comments)).getText().toString());
    View root = profile.getWindow().getDecorView();
    Await.until("posts tab", () -> CommentsTest.texts(root).contains("Finished my 100th book of the year"));
    ViewPager pager = firstPager(root);
    pager.setCurrentItem(1);
    Await.until("comments tab", () -> CommentsTest.texts(root).contains("A collection of short stories, one per night."));
  }

  private static View dialogView(UserProfileActivity a) {
    androidx.fragment.app.Fragment d = a.getSupportFragmentManager().findFragmentByTag("dialog_quick_comment_reply");
    return d == null ? null : d.getView();
  }

  private static View rowWith(View v, String text) {
    TextView t = textView(v, text);
    for (View p = t; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
      if (p.findViewById(R.id.comment_reply) != null) return p;
    }
    return null;
  }

  private static TextView textView(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        TextView r = textView(((android.view.ViewGroup) v).getChildAt(i), text);
        if (r != null) return r;
      }
    }
    return null;
  }

  private static ViewPager firstPager(View v) {
    if (v instanceof ViewPager) return (ViewPager) v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        ViewPager p = firstPager(((android.view.ViewGroup) v).getChildAt(i));
        if (p != null) return p;
      }
    }
    return null;
  }
}
