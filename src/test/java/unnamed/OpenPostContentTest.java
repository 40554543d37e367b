/*
 * Drives the app end to end under Robolectric. launch starts MainActivity, row finds a post on the
 * front page by its id, and tap clicks it; each test then waits with Await.until for the screen
 * that kind of post leads to. Every helper reads the activity field that launch sets, so launch
 * must come first. idle and idleFor run the main looper's queued work by hand. The post ids name
 * posts the front page serves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.Debounce;
import com.lorvevan.buddha.MediaStandIn;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.comments.CommentsFragment;
import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.WebViewLegacyRiptideFragment;
import java.io.File;
import java.time.Duration;
import net.zenvora.jraw.legacy.models.Submission;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tapping a post opens its content by kind; image viewer, video, YouTube panel, quick view, share sheet. */
@RunWith(RobolectricTestRunner.class)
public class OpenPostContentTest {

  /**
   * Runs before each test, so Debounce state from one test cannot carry over and swallow the next
   * test's first tap.
   */
  @Before public void clicksAllowed() {
    Debounce.reset();
  }
  static {
    // The static block runs once, when the class loads, before any test launches the activity.
    MediaStandIn.ensureStarted();
  }

  private MainActivity activity;

  private MainActivity launch() {
    // setup runs the activity through create, start and resume. The result is kept in the field
    // for every helper.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    return activity;
  }

  /** The front page's row of a post, scrolled into view. */
  private PostViewHolder row(String postId) {
    RecyclerView list = activity.findViewById(R.id.posts_list);
    // The front page fills asynchronously, so this waits for at least one item before scanning.
    Await.until("the front page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Each position is scrolled in and the looper idled, because
      // findViewHolderForAdapterPosition returns null for rows not laid out.
      list.scrollToPosition(i);
      idle();
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      // Rows of other holder types are skipped; only post rows carry a contribution id to compare.
      if (holder instanceof PostViewHolder
          && postId.equals(((PostViewHolder) holder).getPublicContribution().getId())) {
        return (PostViewHolder) holder;
      }
    }
    // Reached only after every adapter position has been checked without a match.
    throw new AssertionError("no row for post " + postId);
  }

  private void tap(String postId) {
    View card = row(postId).itemView.findViewById(R.id.card_view);
    card.performClick();
    // Advances the clock 300 ms, so work the click posts with a delay also runs before the test
    // checks the screen.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Fragment content() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
  }

  private PostPagerFragment pager() {
    // Waits for the view as well as the type, since a fragment can be in the manager before its
    // view is created.
    Await.until("the post pager", () -> content() instanceof PostPagerFragment && content().getView() != null);
    return (PostPagerFragment) content();
  }

  /**
   * Returns the first child fragment of the type, or null, which the callers' waits retry on.
   */
  private static <T extends Fragment> T page(PostPagerFragment pager, Class<T> type) {
    for (Fragment f : pager.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    return null;
  }

  @Test public void selfPostOpensItsComments() {
    launch();
    tap("8k1slf");
    Await.until("the comments screen", () -> content() instanceof CommentsFragment);
  }

  @Test public void imagePostShowsTheViewerWithTheStandInImage() {
    launch();
    openImagePost();
  }

  /** Taps the i.imgur.com image post and waits until its viewer shows the stand-in's image. */
  private ImageView openImagePost() {
    tap("8k2pqa");
    PostPagerFragment pager = pager();
    // The image page needs both the fragment and its view before the image can be looked up.
    Await.until("the image page", () -> page(pager, ImgurGifFragment.class) != null
        && page(pager, ImgurGifFragment.class).getView() != null);
    ImageView image = page(pager, ImgurGifFragment.class).getView().findViewById(R.id.large_image);
    // The wait ends only once Glide has set a bitmap drawable, not a placeholder.
    Await.until("the stand-in's image", () -> image.getDrawable() instanceof GlideBitmapDrawable);
    return image;
  }

  @Test public void albumShowsItsImages() {
    launch();
    tap("8k3lmn");
    PostPagerFragment pager = pager();
    Await.until("the album page", () -> page(pager, AlbumFragment.class) != null
        && page(pager, AlbumFragment.class).getView() != null);
    RecyclerView images = (RecyclerView) page(pager, AlbumFragment.class).getView();
    // The album post must show exactly three images.
    Await.until("the album's three images", () -> images.getAdapter() != null && images.getAdapter().getItemCount() == 3);
  }

  private SimpleExoPlayer playerOf(String postId) {
    launch();
    tap(postId);
    // The pager is looked up in main_content without a wait, so it must already be there after
    // tap's 300 ms of idling.
    Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    assertTrue(shown instanceof PostPagerFragment);
    Await.until("the video page", () -> page((PostPagerFragment) shown, StreamableVideoFragment.class) != null);
    SimpleExoPlayer player = page((PostPagerFragment) shown, StreamableVideoFragment.class).getPlayer();
    // A media source on the player means the video URL has been handed to it.
    Await.until("the video in the player", () -> player.getMediaSource() != null);
    return player;
  }

  @Test public void streamableAndRedditVideosPlayTheirVideoUrl() {
    String base = System.getProperty("streamable.base.url").replace("/streamable/", "");
    // Streamable: the fallback rendition the video API returns for the shortcode
    SimpleExoPlayer streamable = playerOf("8k5str");
    assertEquals(base + "/cdn.streamable.com/video/mp4-mobile/moo12.mp4",
        streamable.getMediaSource().getUri().toString());
    // leaving the video lets its player go
    activity.onBackPressed();
    // The player is released only after Back leaves the video page.
    Await.until("the player released", streamable::isReleased);
    // v.redd.it: the post's own fallback URL
    assertEquals("https://v.redd.it/q8w3e2r1tq/DASH_720.mp4",
        playerOf("8k6vrd").getMediaSource().getUri().toString());
  }

  @Test public void unknownStreamableVideoShowsTheAppsError() throws Exception {
    launch();
    // The post is built from JSON instead of coming from the front page, with a shortcode the
    // video lookup is expected not to find.
    Submission post = new Submission(new com.fasterxml.jackson.databind.ObjectMapper().readTree(
        "{\"id\":\"zz1vid\",\"name\":\"t3_zz1vid\",\"title\":\"gone\",\"url\":\"https://streamable.com/nope9\",\"is_self\":false}"));
    LinkResolver.openContent(activity.getBus(), post);
    // Either of two error texts passes, since the failure can surface through either message.
    Await.until("the error toast", () -> "Could not load video.".equals(ShadowToast.getTextOfLatestToast())
        || "Cannot load video at this time.".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test public void youtubePostOpensThePanelBesideTheComments() {
    launch();
    tap("8k8yt");
    // The panel sits in content_frag and its comments in comments_frag, apart from content_frame.
    Await.until("the panel", () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frag) instanceof VideoPlayerFragment);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.comments_frag) instanceof CommentsFragment);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.draggableView).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.fab_new_post).getVisibility());
    // The close event is posted by hand here, and receiving it brings the new-post button back.
    activity.getBus().post(new YoutubePlayerClosedEvent()); // as the panel sends on closing
    assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_new_post).getVisibility());

    // Back minimizes the panel, then closes it (it slides as the screen is drawn); after that Back
    // acts as if there were no panel
    android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
    // At most five Back presses, stopping as soon as the draggable view is GONE.
    for (int i = 0; i < 5 && activity.findViewById(R.id.draggableView).getVisibility() == View.VISIBLE; i++) {
      activity.onBackPressed();
      // Sixty frames of 16 ms give about one second per press. Drawing the decor view to the 320
      // by 470 canvas each frame lets the slide advance.
      for (int frame = 0; frame < 60; frame++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        activity.getWindow().getDecorView().draw(screen);
      }
    }
    assertEquals(View.GONE, activity.findViewById(R.id.draggableView).getVisibility());
    // With the panel gone, tapping a self post must still open comments as usual.
    tap("8k1slf");
    Await.until("the comments screen", () -> content() instanceof CommentsFragment);
    activity.onBackPressed();
    Await.until("the comments screen closed", () -> !(content() instanceof CommentsFragment));
    // The second Back, with nothing left open, finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test public void anImgurGifTheServiceDoesNotKnowShowsTheMessageAndNoSpinner() {
    launch();
    // Submits a new gif post to the local backend and uses the returned id to fetch it through the
    // app's client.
    String id = net.zenvora.jraw.standin.LocalReddit.get().submit("ember_finch", "pics", "A lost gif", null,
        "https://i.imgur.com/N0such6.gifv").get("id").asText();
    LinkResolver.openContent(activity.getBus(), activity.getRedditClient().getSubmission(id));
    PostPagerFragment pager = pager();
    Await.until("the message", () -> "Gif playback failed".equals(ShadowToast.getTextOfLatestToast()));
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout spinner =
        page(pager, ImgurGifFragment.class).getView().findViewById(R.id.swipe_refresh_layout);
    // After the failure the refresh spinner must stop, not spin on.
    Await.until("the spinner stopped", () -> !spinner.isRefreshing());
  }

  @Test public void webLinkOpensTheWebViewOrTheBrowser() {
    launch();
    LinkResolver.openContent(activity.getBus(), activity.getRedditClient().getSubmission("8k1zzz"));
    PostPagerFragment pager = pager();
    Await.until("the web page", () -> page(pager, WebViewLegacyRiptideFragment.class) != null);

    // commit writes synchronously, so the relaunched activity reads action_web_link as "2".
    android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("action_web_link", "2").commit();
    launch();
    LinkResolver.openContent(activity.getBus(), activity.getRedditClient().getSubmission("8kcmix"));
    // The shadow application records the browser intent instead of starting another app.
    Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals("https://www.example.org/blog/keyboard-build", browser.getDataString());
  }

  @Test public void thumbnailOpensTheFullScreenQuickView() {
    launch();
    row("8k2rdt").itemView.findViewById(R.id.post_thumbnail).performClick();
    idle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.imageQuickViewContainer).getVisibility());
    ImageView quick = activity.findViewById(R.id.quickImageView);
    Await.until("the quick view's image", () -> quick.getDrawable() instanceof GlideBitmapDrawable);
  }

  @Test public void longPressOnTheImageDownloadsItWithANotification() {
    // Storage permissions are granted before launch, so the download asks no one.
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    launch();
    ImageView image = openImagePost();
    File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
        android.os.Environment.DIRECTORY_PICTURES), "Riptide/t3_8k2pqa.jpg");
    // a file that can't be written is not listed; the message says so
    assertTrue(saved.mkdirs());
    // The first download targets the path taken by the directory made above and must fail.
    download(image);
    Await.until("the message", () -> activity.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
    // A failed write adds no row to the content resolver.
    assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    // delete succeeds only on an empty directory, which confirms nothing was written inside it.
    assertTrue(saved.delete());

    download(image);
    NotificationManager notifications =
        (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // The second attempt, with the path free, ends in a download notification.
    Await.until("the download notification", () -> shadowOf(notifications).size() > 0);
    assertTrue(saved.length() > 0);
    android.content.ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
    // The inserted row's _size equals the saved file's length in bytes.
    assertEquals(Long.valueOf(saved.length()), row.getAsLong("_size"));
  }

  private void download(ImageView image) {
    image.performLongClick();
    // The long press opens the share sheet; both it and its view must exist before its list is
    // read.
    Await.until("the share sheet", () -> sheet() != null && sheet().getView() != null);
    RecyclerView options = sheet().getView().findViewById(R.id.list);
    // The sheet must list three options, and the first option's button is clicked.
    Await.until("the options", () -> options.getChildCount() == 3);
    options.getChildAt(0).findViewById(R.id.action_button).performClick();
  }

  private ShareSheetFragment sheet() {
    // The first ShareSheetFragment among the activity's fragments, or null when none is showing.
    return (ShareSheetFragment) activity.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof ShareSheetFragment).findFirst().orElse(null);
  }
}
