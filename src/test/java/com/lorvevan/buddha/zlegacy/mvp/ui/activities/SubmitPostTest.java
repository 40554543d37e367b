/*
 * Robolectric tests for writing a new post. The new-post button starts SubmitPostActivity for a
 * result, and the test builds the form from that intent, fills it in and submits it. The form's
 * result is then fed back to MainActivity to check what opens next. The tests cover the errors for
 * empty fields on a text post, and a link post whose URL reaches the client, the sorted subreddit
 * list and a web view. They also cover a recreated form that must hold one editor, a signed-out
 * submit, and the insert-link dialog's URL check. Titles get System.nanoTime() appended, so each
 * run posts a title no earlier run used.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.SignIn;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.Debounce;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;
import androidx.fragment.app.DialogFragment;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import unnamed.OpenSubredditEvent;

@RunWith(RobolectricTestRunner.class)
public class SubmitPostTest {

  /**
   * JUnit runs this before every test, so each test starts with Debounce reset.
   */
  @Before public void clicksAllowed() {
    Debounce.reset();
  }

  @Test public void aTextPostSubmittedFromTheNewPostButtonOpensOnReturnAndEmptyFieldsShowErrors() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, "stone_heron");
    main.findViewById(R.id.fab_new_post).performClick();
    // The intent is taken from MainActivity's shadow. Its request code must be 1, and
    // receiveResult below answers the pending request through this same intent.
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(SubmitPostActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(1, started.requestCode);

    // The form is built from the captured intent, so it starts with whatever extras the button put
    // there.
    SubmitPostActivity submit = Robolectric.buildActivity(SubmitPostActivity.class, started.intent).setup().get();
    Await.until("form", () -> submit.findViewById(R.id.submission_title) != null);
    EditText subreddit = submit.findViewById(R.id.submission_subreddit);
    EditText title = submit.findViewById(R.id.submission_title);
    // The subreddit field is emptied first so that both fields are blank. Pressing the fab must
    // then set both errors and leave the activity running.
    subreddit.setText("");
    submit.findViewById(R.id.text_post_button).performClick();
    submit.findViewById(R.id.fab).performClick();
    // Only the title error is awaited; the subreddit error is asserted right after it on the
    // assumption that the same check set both.
    Await.until("checks", () -> title.getError() != null);
    assertEquals("Please enter subreddit", subreddit.getError().toString());
    assertEquals("Please enter title", title.getError().toString());
    assertTrue(!submit.isFinishing());

    String name = "Lamp recommendations for night reading " + System.nanoTime();
    subreddit.setText("technology");
    title.setText(name);
    ((EditText) submit.findViewById(R.id.submission_subtitle)).setText("**Warm light** please.");
    // The preview renders the body as Markdown, so "**Warm light** please." must show as "Warm
    // light please." with the markers gone.
    Await.until("the rendered body in the preview", () -> Views.texts(submit.findViewById(R.id.subtitle_wrapper)).contains("Warm light please."));
    submit.findViewById(R.id.fab).performClick();
    // A successful submit finishes the activity; its result intent and RESULT_OK are then read
    // from the shadow.
    Await.until("submitted", submit::isFinishing);
    Intent result = shadowOf(submit).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());

    // Delivers the form's result to MainActivity as a return from the form would. The new post's
    // body must then appear somewhere in MainActivity's window.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
    Await.until("the new post opens", () -> Views.texts(main.getWindow().getDecorView()).contains("Warm light please."));
  }

  /**
   * Repeats the first test's start-up: presses the new-post button, builds the form from the
   * intent started for a result, and returns it once the title field exists. The callers sign in
   * first, because the submits that follow need a user.
   */
  private static SubmitPostActivity openForm(MainActivity main) {
    main.findViewById(R.id.fab_new_post).performClick();
    Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
    SubmitPostActivity submit = Robolectric.buildActivity(SubmitPostActivity.class, intent).setup().get();
    Await.until("form", () -> submit.findViewById(R.id.submission_title) != null);
    return submit;
  }

  @Test public void aLinkPostIsPreviewedAndSubmittedWithItsUrl() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, "stone_heron");
    SubmitPostActivity submit = openForm(main);
    submit.findViewById(R.id.link_post_button).performClick();
    String name = "A calm e-ink reader review " + System.nanoTime();
    ((EditText) submit.findViewById(R.id.submission_subreddit)).setText("technology");
    ((EditText) submit.findViewById(R.id.submission_title)).setText(name);
    ((EditText) submit.findViewById(R.id.link)).setText("https://www.example.org/reviews/e-ink");
    // The preview title matching the typed name shows that the link preview has been filled from
    // the form.
    Await.until("preview", () -> name.equals(((TextView) submit.findViewById(R.id.tv_title)).getText().toString()));
    assertEquals("https://www.example.org/reviews/e-ink", ((TextView) submit.findViewById(R.id.tv_link)).getText().toString());

    submit.findViewById(R.id.fab).performClick();
    Await.until("submitted", submit::isFinishing);
    // The result intent carries the new submission's id under "submission_id". The test looks that
    // id up through the client to check the stored title and URL.
    String id = shadowOf(submit).getResultIntent().getStringExtra("submission_id");
    net.zenvora.jraw.legacy.models.Submission posted = main.getRedditClient().getSubmission(id);
    assertEquals(name, posted.getTitle());
    assertEquals("https://www.example.org/reviews/e-ink", posted.getUrl());

    shadowOf(main).receiveResult(submit.getIntent(), Activity.RESULT_OK,
        shadowOf(submit).getResultIntent());
    // After the result is delivered, some WebView in MainActivity's window must have last loaded
    // the posted URL.
    Await.until("the link opens", () -> Views.find(main.getWindow().getDecorView(), android.webkit.WebView.class,
        web -> "https://www.example.org/reviews/e-ink".equals(shadowOf(web).getLastLoadedUrl())) != null);

    // The fragment is looked up before the event is posted. The final check reads this same
    // instance's adapter, so the subreddit opened by the event must be shown in it.
    SubredditFragment list = (SubredditFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    main.getBus().post(new OpenSubredditEvent("technology"));
    list.onOptionsItemSelected(new RoboMenuItem(R.id.sort));
    Await.until("the sort dialog", () -> main.getSupportFragmentManager().findFragmentByTag("subredditSortDialog") != null);
    DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("subredditSortDialog");
    // Presses sort_new and then apply, idling the main looper after each press so the first
    // click's work runs before the second.
    for (int button : new int[] {R.id.sort_new, R.id.button_apply}) {
      dialog.getDialog().getWindow().getDecorView().findViewById(button).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    // The new post must be the first submission once the list is sorted by new.
    Await.until("listed first under new", () -> !list.adapter.getSubmissions().isEmpty()
        && name.equals(list.adapter.getSubmissions().get(0).getTitle()));
  }

  @Test public void aRotatedFormHoldsOneEditorAndSubmittingSignedOutAsksToLogIn() {
    // recreate() rebuilds the activity as a rotation would. Exactly one
    // NewPostPagerLegacyRiptideFragment must be present afterwards, so a restored editor is not
    // joined by a second, newly added one.
    SubmitPostActivity submit = Robolectric.buildActivity(SubmitPostActivity.class).setup().recreate().get();
    assertEquals(1, submit.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NewPostPagerLegacyRiptideFragment).count());
    Await.until("form", () -> submit.findViewById(R.id.submission_title) != null);
    ((EditText) submit.findViewById(R.id.submission_subreddit)).setText("technology");
    ((EditText) submit.findViewById(R.id.submission_title)).setText("Signed out");
    // No user is signed in here, so submitting must show the login toast instead of finishing.
    submit.findViewById(R.id.fab).performClick();
    Await.until("the login message", () -> "You need to login to do that.".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test public void theInsertLinkDialogRequiresAUrl() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, "stone_heron");
    SubmitPostActivity submit = openForm(main);
    submit.findViewById(R.id.text_post_button).performClick();
    submit.findViewById(R.id.link_button).performClick();
    // The insert-link dialog can sit in a child fragment manager, so insertUrl searches for it
    // through nested managers.
    Await.until("insert-link dialog", () -> insertUrl(submit.getSupportFragmentManager()) != null);
    android.view.View dialog = insertUrl(submit.getSupportFragmentManager());
    // Pressing OK while the URL field is empty must set an error on that field.
    dialog.findViewById(R.id.button_ok).performClick();
    assertEquals("Url required", ((EditText) dialog.findViewById(R.id.url_url)).getError().toString());
  }

  /**
   * Depth-first search. It checks fm for the "insert_url" tag, then each fragment's child manager
   * in order, and returns the first view found, or null if there is none. If the tagged fragment
   * exists but has no view yet, it returns null without searching deeper, and the waiting caller
   * tries again.
   */
  private static android.view.View insertUrl(androidx.fragment.app.FragmentManager fm) {
    androidx.fragment.app.Fragment d = fm.findFragmentByTag("insert_url");
    if (d != null) return d.getView();
    for (androidx.fragment.app.Fragment f : fm.getFragments()) {
      android.view.View v = insertUrl(f.getChildFragmentManager());
      if (v != null) return v;
    }
    return null;
  }
}
