/*
 * Drives the comments screen end to end under Robolectric. Tests launch MainActivity, sign in
 * through SignIn when a user is needed, open the self post from the front page and read the
 * comment list after laying it out so its rows bind. Replies go through the quick-reply dialog,
 * found by its fragment tag. Votes and saves are checked by reading scores and saved flags back
 * from the RedditClient. One test instead builds a SubmissionRepository and CommentTreeBuilder on
 * a bare client to check how a reply missing from the loaded tree is handled.
 */
package com.lorvevan.buddha.riptide.features.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.app.MainActivity;
import java.util.List;
import com.lorvevan.buddha.Debounce;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import com.lorvevan.buddha.SignIn;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.VoteDirection;
import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;
import unnamed.SaveToggleTask;
import unnamed.VoteTask;
import net.zenvora.jraw.legacy.http.UserAgent;
import net.zenvora.jraw.legacy.models.CommentNode;
import net.zenvora.jraw.standin.LocalReddit;
import unnamed.CommentTreeBuilder;
import unnamed.SubmissionRepository;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

  /**
   * Without this, a click ignored after an earlier test in the same JVM would make performClick
   * here do nothing.
   */
  @Before public void clicksAllowed() {
    Debounce.reset();
  }

  /**
   * A RecyclerView only has children for bound rows, so each position is scrolled to and the
   * attached rows are searched. A row matches when one of its TextViews has exactly the title; the
   * method returns null after the last position.
   */
  public static View findRow(RecyclerView list, String title) {
    for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
      list.scrollToPosition(pos);
      // An always-true condition just idles the main looper once so the scroll lays out.
      Await.until("row", () -> true);
      for (int i = 0; i < list.getChildCount(); i++) {
        View row = list.getChildAt(i);
        if (Views.texts(row).contains(title)) return row;
      }
    }
    return null;
  }

  static CommentsFragment openSelfPost(MainActivity activity, String title) {
    RecyclerView posts = activity.findViewById(R.id.posts_list);
    Await.until("front page", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
    View row = findRow(posts, title);
    assertNotNull(title, row);
    row.findViewById(R.id.card_view).performClick();
    // Advances the main looper's clock by 300 ms so work the click posts with a delay runs before
    // the wait.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    Await.until("comments screen", () -> comments(activity) != null);
    return comments(activity);
  }

  /**
   * Only a resumed fragment counts, so one that exists but is not yet resumed is not returned.
   */
  static CommentsFragment comments(MainActivity activity) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof CommentsFragment && f.isResumed()) return (CommentsFragment) f;
    }
    return null;
  }

  private static final String POST = "What are you reading this week?";

  /**
   * More than five items are awaited, then a 20000 px tall layout binds every row at once, which
   * commentRow relies on.
   */
  static RecyclerView commentList(CommentsFragment f) {
    RecyclerView list = f.getView().findViewById(R.id.recyclerview_comments);
    Await.until("comments", () -> list.getAdapter().getItemCount() > 5);
    return Views.laidOut(list, 1080, 20000);
  }

  /**
   * Lays out again on each call so rows changed by a collapse, expand or new reply are rebound
   * before their texts are read.
   */
  static List<String> shown(RecyclerView list) {
    return Views.texts(Views.laidOut(list, 1080, 20000));
  }

  /**
   * Searches only attached children without scrolling; the error lists every text shown to help
   * find a missing row.
   */
  static View commentRow(RecyclerView list, String body) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Views.texts(list.getChildAt(i)).contains(body)) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + body + " in " + Views.texts(list));
  }

  @Test public void selfPostShowsItsBodyAndTheNestedTreeAndCollapseHidesReplies() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView list = commentList(openSelfPost(activity, POST));
    List<String> all = shown(list);
    assertTrue(all.toString(), all.contains("I just started a long novel about a lighthouse keeper. Share what is on your nightstand."));
    String top = "Rereading an old favourite about a long sea voyage.";
    String deepest = "Seconding the notes, they explain every ship term.";
    assertTrue(all.toString(), all.contains(deepest));
    // a reply is indented further than its parent, one step per level
    int topIndent = commentRow(list, top).getPaddingLeft();
    int child = commentRow(list, "That one is perfect for autumn. Which translation?").getPaddingLeft();
    int grandChild = commentRow(list, "The newer one; the notes at the back are great.").getPaddingLeft();
    assertTrue(topIndent < child && child < grandChild);
    // The steps must be equal: paddings 0, 24, 48 pass, while 0, 24, 40 fail this check.
    assertEquals(child - topIndent, grandChild - child);
    String age = ((android.widget.TextView) commentRow(list, top).findViewById(R.id.timeAgoPosted)).getText().toString();
    assertTrue(age, age.endsWith("ago"));

    // Tapping the header collapses the top comment: its deepest reply disappears, its row shows
    // +3, and a comment outside that subtree stays.
    commentRow(list, top).findViewById(R.id.header_cell_details).performClick();
    Await.until("collapse", () -> !shown(list).contains(deepest));
    assertTrue(shown(list).contains("+3"));
    assertTrue(shown(list).contains("A collection of short stories, one per night."));

    // A second tap on the same header expands the subtree again.
    commentRow(list, top).findViewById(R.id.header_cell_details).performClick();
    Await.until("expand", () -> shown(list).contains(deepest));
  }

  @Test public void aPostThatFailsToLoadStopsTheSpinner() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Opens a submission built from JSON by id, skipping the front page; loading this id is
    // expected to fail.
    unnamed.LinkResolver.openContent(activity.getBus(), new net.zenvora.jraw.legacy.models.Submission(
        new com.fasterxml.jackson.databind.ObjectMapper().readTree("{\"id\":\"zz9gon\",\"name\":\"t3_zz9gon\",\"title\":\"gone\",\"is_self\":true}")));
    Await.until("comments screen", () -> comments(activity) != null);
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout spinner = comments(activity).getView().findViewById(R.id.swipe_refresh_container);
    // The screen must stop its refresh spinner after the failed load instead of leaving it
    // running.
    Await.until("the spinner stopped", () -> !spinner.isRefreshing());
    // now the user can pull to try again, which fails the same way
    Views.pullToRefresh(spinner);
    Await.until("the spinner stopped again", () -> !spinner.isRefreshing());
  }

  @Test public void withoutAUserAVoteShowsTheLoginMessage() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    CommentsFragment f = openSelfPost(activity, POST);
    commentList(f);
    // The text checked is the one VoteClickListener shows when the client has no user.
    f.getView().findViewById(R.id.fab_upvote).performClick();
    Await.until("toast", () -> ShadowToast.getLatestToast() != null);
    assertEquals("You need to be logged in to do that.", ShadowToast.getTextOfLatestToast());

    sendReply(activity, "Not signed in, this reply goes nowhere.");
    Await.until("not-logged-in message", () -> Views.texts(activity.getWindow().getDecorView()).contains("Log in to reply"));
    // the failed reply leaves the dialog usable
    assertTrue(replyDialog(activity).findViewById(R.id.send_button).isEnabled());
    assertTrue(replyDialog(activity).findViewById(R.id.cancel_button).isEnabled());

    // a vote or save that the API refuses returns false and shows its message
    PostViewHolder holder = (PostViewHolder) findRow(activity.findViewById(R.id.posts_list), POST).getTag();
    // The row's tag is its PostViewHolder, a VoteableItem handed straight to both tasks. get()
    // blocks for each result, and the toast is awaited while the looper idles.
    assertFalse(new VoteTask(activity, activity.getRedditClient(), VoteDirection.UPVOTE, holder).execute().get());
    assertFalse(new SaveToggleTask(activity.getRedditClient(), holder).execute().get());
    Await.until("unavailable message", () -> "Reddit seems unavailable right now".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test public void aReplyFromTheCommentButtonAppearsInTheTree() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(activity, "ember_finch");
    CommentsFragment f = openSelfPost(activity, POST);
    RecyclerView list = commentList(f);
    // a blank reply is not sent and leaves the dialog usable; Cancel closes it
    sendReply(activity, "   ");
    assertTrue(replyDialog(activity).findViewById(R.id.send_button).isEnabled());
    assertTrue(replyDialog(activity).findViewById(R.id.cancel_button).isEnabled());
    // Finds any EditText whose id is not reply_edittext; null means the reply field is the only
    // one.
    assertNull("one text field", Views.find(replyDialog(activity), android.widget.EditText.class, e -> e.getId() != R.id.reply_edittext));
    replyDialog(activity).findViewById(R.id.cancel_button).performClick();
    Await.until("the dialog closed", () -> replyDialog(activity) == null);

    // nanoTime makes the text unique, so a match can only come from this send.
    String reply = "A reply typed into the dialog " + System.nanoTime();
    sendReply(activity, reply);
    Await.until("reply in the tree", () -> shown(list).contains(reply));
    Await.until("the dialog closed", () -> replyDialog(activity) == null);
  }

  @Test public void aReplyFromACommentsSlideMenuAppearsInTheTree() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(activity, "ember_finch");
    RecyclerView list = commentList(openSelfPost(activity, POST));
    String reply = "A reply to a comment " + System.nanoTime();
    // The row's own reply button opens the same dialog tag that typeAndSend waits for.
    commentRow(list, "A collection of short stories, one per night.").findViewById(R.id.comment_reply).performClick();
    typeAndSend(activity, reply);
    Await.until("reply in the tree", () -> shown(list).contains(reply));
  }

  @Test public void aReplyMissingFromTheLoadedTreeIsNotInsertedAndRelinkingLinksIt() {
    // Uses a bare client and bus, with no activity.
    RedditClient client = new RedditClient(UserAgent.of("test"));
    CommentTreeBuilder builder = new CommentTreeBuilder(client);
    SubmissionRepository repository = new SubmissionRepository(new com.squareup.otto.Bus(), client, builder);
    repository.setSubmissionId("8k1slf");
    repository.fetchSubmission();
    // The reply is created through LocalReddit after fetchSubmission, under comment t1_e4aa05, and
    // its id is prefixed with t1_ to give its full name.
    String name = "t1_" + LocalReddit.get().reply("ember_finch", "t1_e4aa05", "Posted from another screen").path("data").path("id").asText();
    // Fetching the submission again through the client gives a tree that contains the new reply.
    CommentNode reply = client.getSubmission("8k1slf").getComments().findChild(name).get();
    // The repository's tree was loaded before the reply existed, so insertComment reports -1.
    assertEquals(-1, repository.insertComment(reply));
    // linked after the replies that are linked already
    builder.addComments(java.util.Collections.singletonList(reply));
    builder.linkReplies();
    assertTrue(builder.getCommentsById().get("t1_e4aa05").getChildren().contains(builder.getCommentsById().get(name)));
  }

  private static void sendReply(MainActivity activity, String text) {
    comments(activity).getView().findViewById(R.id.commentFab).performClick();
    typeAndSend(activity, text);
  }

  private static void typeAndSend(MainActivity activity, String text) {
    // The dialog's view may not exist yet right after the tap, so both it and the text field are
    // awaited.
    Await.until("reply dialog", () -> replyDialog(activity) != null && replyDialog(activity).findViewById(R.id.reply_edittext) != null);
    View dialog = replyDialog(activity);
    ((android.widget.EditText) dialog.findViewById(R.id.reply_edittext)).setText(text);
    dialog.findViewById(R.id.send_button).performClick();
  }

  /**
   * Returns the view of the fragment tagged dialog_quick_comment_reply, or null when no such
   * fragment or view exists; this is how the tests see the dialog as closed.
   */
  private static View replyDialog(MainActivity activity) {
    Fragment d = activity.getSupportFragmentManager().findFragmentByTag("dialog_quick_comment_reply");
    return d == null ? null : d.getView();
  }

  @Test public void anUpvoteRaisesTheScoreByOneAndASecondTapTakesItBack() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(activity, "ember_finch");
    RedditClient client = activity.getRedditClient();
    CommentsFragment f = openSelfPost(activity, POST);
    commentList(f);
    // Scores are read from the client, not the screen; the second tap on fab_upvote must bring the
    // score back to before.
    int before = score(activity);
    f.getView().findViewById(R.id.fab_upvote).performClick();
    Await.until("upvote", () -> score(activity) == before + 1);
    f.getView().findViewById(R.id.fab_upvote).performClick();
    Await.until("vote taken back", () -> score(activity) == before);

    f.getView().findViewById(R.id.fab_save).performClick();
    // Saved state is also read back from the client for submission 8k1slf.
    Await.until("saved", () -> client.getSubmission("8k1slf").isSaved());
    f.getView().findViewById(R.id.fab_save).performClick();
    Await.until("unsaved", () -> !client.getSubmission("8k1slf").isSaved());
  }

  @Test public void anUpvoteFromACommentsSlideMenuChangesThatCommentsScore() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(activity, "stone_heron");
    RecyclerView list = commentList(openSelfPost(activity, POST));
    String body = "Seconding the notes, they explain every ship term.";
    int before = commentScore(activity, "e4aa04");
    // The sibling e4aa05's score is kept to check that the vote reaches only e4aa04.
    int siblingBefore = commentScore(activity, "e4aa05");
    commentRow(list, body).findViewById(R.id.upvote).performClick();
    Await.until("comment upvoted", () -> {
      // Each poll also advances the looper 100 ms so delayed work from the tap runs.
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      return commentScore(activity, "e4aa04") == before + 1;
    });
    assertEquals(siblingBefore, commentScore(activity, "e4aa05"));

    commentRow(list, body).findViewById(R.id.comment_save).performClick();
    Await.until("comment saved", () -> comment(activity, "e4aa04").isSaved());
    commentRow(list, body).findViewById(R.id.comment_save).performClick();
    Await.until("comment unsaved", () -> !comment(activity, "e4aa04").isSaved());
  }

  private static int commentScore(MainActivity activity, String id) {
    return comment(activity, id).getScore();
  }

  /**
   * Fetches the submission and walks its whole comment tree pre-order on each call; an unknown id
   * fails the test.
   */
  private static net.zenvora.jraw.legacy.models.Comment comment(MainActivity activity, String id) {
    for (net.zenvora.jraw.legacy.models.CommentNode n : activity.getRedditClient().getSubmission("8k1slf").getComments()
        .walkTree(net.zenvora.jraw.legacy.models.TraversalMethod.PRE_ORDER)) {
      if (id.equals(n.getComment().getId())) return n.getComment();
    }
    throw new AssertionError("no comment " + id);
  }

  private static int score(MainActivity activity) {
    // The score is read on a separate thread and joined; the one-element array lets the lambda
    // hand its value back.
    final int[] s = new int[1];
    Thread t = new Thread(() -> s[0] = activity.getRedditClient().getSubmission("8k1slf").getScore());
    t.start();
    try { t.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
    return s[0];
  }
}
