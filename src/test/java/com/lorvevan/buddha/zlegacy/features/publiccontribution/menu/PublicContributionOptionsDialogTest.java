/*
 * Robolectric tests for the options sheet shown for a post or a comment. The first test opens the
 * sheet from a front-page row three times and presses copy link, share and open in browser in
 * turn. After each press it checks that the clipboard or the started intent carries the post's
 * URL. The sheet comes from UserProfileTest.optionsSheet, and started activities are read from the
 * application's shadow. The second test shows the dialog for a comment from a loaded submission
 * and waits until it is resumed.
 */
package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.UserProfileTest;
import com.lorvevan.buddha.Debounce;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.TraversalMethod;
import unnamed.ContributionType;

@RunWith(RobolectricTestRunner.class)
public class PublicContributionOptionsDialogTest {

  /**
   * JUnit runs this before every test, so each test starts with Debounce reset.
   */
  @Before public void clicksAllowed() {
    Debounce.reset();
  }

  /**
   * POST is the title of the row the sheet is opened from, and URL is the link that the copy,
   * share and browser actions must each carry.
   */
  private static final String POST = "Morning fog over the harbour";
  private static final String URL = "https://i.imgur.com/Xk3pQ9a.jpg";

  /**
   * Waits until the application's shadow has a started activity queued, then removes and returns
   * it. Each call consumes one intent, so the next call sees the following one.
   */
  private static Intent nextStarted() {
    Await.until("an activity started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test public void theSheetCopiesTheUrlSharesItAndOpensItInTheBrowser() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    UserProfileTest.optionsSheet(main, POST).findViewById(R.id.dcomm_copy_link).performClick();
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    UserProfileTest.optionsSheet(main, POST).findViewById(R.id.dcomm_share_link).performClick();
    Intent share = nextStarted();
    // Share may come wrapped in a chooser; in that case the ACTION_SEND intent is read from
    // EXTRA_INTENT, so the checks below hold either way.
    if (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals(URL, share.getStringExtra(Intent.EXTRA_TEXT));

    UserProfileTest.optionsSheet(main, POST).findViewById(R.id.dcomm_open_in_browser).performClick();
    Intent browser = nextStarted();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(URL, browser.getDataString());
  }

  @Test public void theSheetOpensForAComment() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The comment is the first node of a pre-order walk over that submission's comment tree.
    Comment comment = main.getRedditClient().getSubmission("8k1slf").getComments().walkTree(TraversalMethod.PRE_ORDER).get(0).getComment();
    PublicContributionOptionsDialog.newInstance(ContributionType.COMMENT, comment).show(main.getSupportFragmentManager(), "comment");
    // Passes once the fragment under the tag given to show() has reached the resumed state.
    Await.until("the sheet shown", () -> main.getSupportFragmentManager().findFragmentByTag("comment").isResumed());
  }
}
