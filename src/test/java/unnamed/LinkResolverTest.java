/*
 * Checks, under Robolectric, how LinkResolver sorts a post's URL into a PostKind and which single
 * event openContent posts on an Otto bus for it. Posts are built from minimal JSON holding only
 * id, is_self and url. opened registers one subscriber for both event types and requires exactly
 * one event. handler narrows that event to the class of the link event's opener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;
import java.util.ArrayList;
import java.util.List;
import net.zenvora.jraw.legacy.models.Submission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LinkResolver's rules: the kind of a post's URL, and the one event openContent posts for it. */
@RunWith(RobolectricTestRunner.class)
public class LinkResolverTest {

  /**
   * The URL is spliced into the JSON text unescaped, so a URL passed here must contain no double
   * quote or backslash.
   */
  private static Submission post(String url, boolean self) throws Exception {
    return new Submission(new ObjectMapper().readTree(
        "{\"id\":\"t1\",\"is_self\":" + self + ",\"url\":\"" + url + "\"}"));
  }

  /** The event openContent posts for a URL. */
  private static Object opened(String url, boolean self) throws Exception {
    // Both subscriber methods add to this one list, so the size check catches a post that fires no
    // event or two.
    List<Object> events = new ArrayList<>();
    // ThreadEnforcer.ANY turns off Otto's thread check, so the test can register and post from its
    // own thread.
    Bus bus = new Bus(ThreadEnforcer.ANY);
    bus.register(new Object() {
      @Subscribe public void link(OpenLinkEvent e) { events.add(e); }
      @Subscribe public void video(OpenYoutubePlayerEvent e) { events.add(e); }
    });
    // Otto delivers posts synchronously on the calling thread, so any event is already in the list
    // when this returns.
    LinkResolver.openContent(bus, post(url, self));
    assertEquals(1, events.size());
    return events.get(0);
  }

  private static Class<?> handler(String url) throws Exception {
    // Only for URLs that open as links: a YouTube URL yields OpenYoutubePlayerEvent and this cast
    // throws ClassCastException.
    return ((OpenLinkEvent) opened(url, false)).getOpener().getClass();
  }

  @Test public void postKindsByUrl() throws Exception {
    // The /a/ path segment marks an album.
    assertEquals(PostKind.Kind.ALBUM, LinkResolver.getPostType(post("https://imgur.com/a/gKq7z2B", false)));
    assertEquals(PostKind.Kind.IMAGE, LinkResolver.getPostType(post("https://i.imgur.com/Xk3pQ9a.jpg", false)));
    // A query string after the extension still leaves the URL an IMAGE.
    assertEquals(PostKind.Kind.IMAGE, LinkResolver.getPostType(post("https://i.redd.it/7gh2k1mz0qa1.png?width=640", false)));
    // An imgur page without an extension is an IMAGE too.
    assertEquals(PostKind.Kind.IMAGE, LinkResolver.getPostType(post("https://imgur.com/Xk3pQ9a", false)));
    // A .gifv link counts as GIF, not VIDEO.
    assertEquals(PostKind.Kind.GIF, LinkResolver.getPostType(post("https://i.imgur.com/Sp1nG1f.gifv", false)));
    assertEquals(PostKind.Kind.VIDEO, LinkResolver.getPostType(post("https://www.youtube.com/watch?v=aqz-KE-bpKQ", false)));
    assertEquals(PostKind.Kind.VIDEO, LinkResolver.getPostType(post("https://youtu.be/aqz-KE-bpKQ", false)));
    // Plain article pages are UNKNOWN, whether the path says articles or article.
    assertEquals(PostKind.Kind.UNKNOWN, LinkResolver.getPostType(post("https://www.example.org/articles/battery-recycling", false)));
    assertEquals(PostKind.Kind.UNKNOWN, LinkResolver.getPostType(post("https://www.example.org/article/battery-recycling-plans", false)));
  }

  @Test public void openContentRoutesEachKindToItsScreen() throws Exception {
    assertEquals(ImgurContentHandler.class, handler("https://imgur.com/a/gKq7z2B"));
    // is_self is true here, and that post opens the comments handler.
    assertEquals(CommentsContentHandler.class,
        ((OpenLinkEvent) opened("https://www.reddit.com/r/books/comments/8k1slf/what/", true)).getOpener().getClass());
    // v.redd.it and streamable.com links share the StreamableLink opener.
    assertEquals(StreamableLink.class, handler("https://v.redd.it/q8w3e2r1tq"));
    assertEquals(StreamableLink.class, handler("https://streamable.com/moo12"));
    assertEquals(ImageContentHandler.class, handler("https://i.imgur.com/Xk3pQ9a.jpg"));
    assertEquals(ImageContentHandler.class, handler("https://i.redd.it/7gh2k1mz0qa1.png"));
    assertEquals(ImageContentHandler.class, handler("https://imgur.com/Xk3pQ9a"));
    assertEquals(WebLinkContentHandler.class, handler("https://www.example.org/articles/battery-recycling"));
    assertEquals(WebLinkContentHandler.class, handler("https://www.example.org/article/battery-recycling-plans"));

    // YouTube links get the player event instead of OpenLinkEvent, with the id from v= or from the
    // youtu.be path.
    Object youtube = opened("https://www.youtube.com/watch?v=aqz-KE-bpKQ", false);
    assertTrue(youtube instanceof OpenYoutubePlayerEvent);
    assertEquals("aqz-KE-bpKQ", ((OpenYoutubePlayerEvent) youtube).getVideoId());
    assertEquals("aqz-KE-bpKQ", ((OpenYoutubePlayerEvent) opened("https://youtu.be/aqz-KE-bpKQ", false)).getVideoId());
  }

  @Test public void mediaLinkOfAnImgurPageIsItsDirectImage() {
    assertEquals("http://i.imgur.com/Xk3pQ9a.jpg", LinkResolver.getMediaLink("https://imgur.com/Xk3pQ9a").second);
    assertEquals(null, LinkResolver.getMediaLink("https://www.example.org/page").second);
  }
}
