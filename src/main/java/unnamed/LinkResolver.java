/*
 * Classifies a submission's URL and routes it to a way of showing it. getPostType and
 * getTypeFromUrl return a PostKind.Kind. openContent picks a ContentHandler and posts an
 * OpenLinkEvent on the Otto bus, or an OpenYoutubePlayerEvent for YouTube links. Both paths test
 * Imgur albums first; getPostType next tries direct media and then YouTube, while openContent
 * tries self posts, video hosts, YouTube and then direct media. The constructor stores the
 * injected analytics in a static field; until it runs, openContent passes null to the handlers.
 */
package unnamed;

import android.util.Pair;
import com.squareup.otto.Bus;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.models.Submission;

import unnamed.ImgurContentHandler.ImgurKind;

public class LinkResolver {
    public static final Pattern COMMENTS_PATTERN = Pattern.compile("^https?://[\\.\\w]*reddit\\.com/(r/\\w+/)?comments/(\\w+)/.*");
    /**
     * The host is optional, so bare paths such as /u/name or user/name also match; group 1 is user
     * or u, and group 2 is the name.
     */
    public static final Pattern USER_PATTERN = Pattern.compile("^(?:https?://[\\.\\w]*reddit\\.com)?/?(user|u)/(\\w+).*");
    public static final Pattern SUBREDDIT_PATTERN = Pattern.compile("^https?://[\\.\\w]*reddit\\.com(/r/\\w+)/?");
    /**
     * Group 1 is an ID of 11 or more word characters or hyphens, taken after a marker such as
     * watch?v= or embed/.
     */
    public static final Pattern YOUTUBE_PATTERN = Pattern.compile("^https?://[\\.\\w]*(?:youtube\\.\\w+|youtu\\.be)/.*(?:youtu.be\\/|v\\/|e\\/|u\\/\\w\\/|embed\\/|watch\\?v=|\\?v=|v=)([\\w\\-]{11,}).*");
    public static final Pattern YOUTUBE_DOMAIN_PATTERN = Pattern.compile("^https?://[\\.\\w]*youtube\\.\\w+/.*");
    public static final Pattern YOUTU_BE_PATTERN = Pattern.compile("^https?://[\\.\\w]*youtu\\.be/([A-Za-z0-9\\-_]+)(\\?.*|).*");
    public static final Pattern VIMEO_PATTERN = Pattern.compile("^https?://[\\.\\w]*vimeo\\.\\w+/.*");
    /**
     * Matches a bare path like r/pics or /r/pics, with the name in group 1.
     */
    public static final Pattern SUBREDDIT_PATH_PATTERN = Pattern.compile("^/?r/(\\w+).*");
    /**
     * Group 1 is the first run of letters and digits after imgur.com/. For imgur.com/a/xyz it is
     * "a", which the length checks below reject.
     */
    public static final Pattern IMGUR_PATTERN = Pattern.compile(".*imgur\\.com/([a-zA-Z0-9]+)_?.*");
    public static final Pattern EQKME_PATTERN = Pattern.compile(".*eqkme\\.me/(\\w+).*");
    public static final Pattern QUICKMEME_PATTERN = Pattern.compile(".*quickmeme\\.com/meme/(\\w+).*");
    public static final Pattern LIVEMEME_PATTERN = Pattern.compile(".*livememe\\.com/(\\w+).*");
    /**
     * The id group is optional, so under find any URL containing v.redd.it/ matches; the
     * streamable pattern below works the same way.
     */
    public static final Pattern V_REDDIT_PATTERN = Pattern.compile(".*v\\.redd\\.it/([a-zA-Z0-9]+)?");
    public static final Pattern I_REDDIT_PATTERN = Pattern.compile(".*i\\.redd\\.it\\.com/([a-zA-Z0-9]+)?.*");
    public static final Pattern STREAMABLE_PATTERN = Pattern.compile(".*streamable\\.com/([a-zA-Z0-9]+)?.*");
    public static final Pattern FLICKR_PATTERN = Pattern.compile(".*flickr\\.com/photos/(\\w+)/.*/");

    private static FirebaseAnalytics analytics;

    @Inject
    public LinkResolver(FirebaseAnalytics analytics) {
        // Writes a static field, so the most recently built instance sets the analytics used by
        // every static call.
        LinkResolver.analytics = analytics;
    }

    public static PostKind.Kind getPostType(Submission submission) {
        String url = submission.getUrl();

        // getAlbumLink is non-null only when ImgurUrls.isAlbumUrl accepts the url, so album links
        // return ALBUM here before any extension test.
        if (getAlbumLink(url) != null) {
            if (ImgurUrls.isAlbumUrl(url)){
                return PostKind.Kind.ALBUM;
            } else {
                return PostKind.Kind.IMAGE;
            }
        }

        if (getMediaLink(url).second != null) {
            return LinkResolver.getTypeFromUrl(url);
        }

        Matcher matcher = LinkResolver.YOUTUBE_PATTERN.matcher(url);
        if (matcher.find() && matcher.group(1) != null) {
            return PostKind.Kind.VIDEO;
        }

        matcher = LinkResolver.YOUTU_BE_PATTERN.matcher(url);
        if (matcher.find()) {
            if (matcher.group(1) != null) {
                return PostKind.Kind.VIDEO;
            }
        }

        return PostKind.Kind.UNKNOWN;
    }

    /**
     * Determines the post kind from a URL's extension or image host.
     * @param url url of media
     */
    public static PostKind.Kind getTypeFromUrl(String url) {
        // The extension tests use a lower-cased copy; the host patterns below still run on the
        // original url.
        String check = url.toLowerCase();
        String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png"};
        // The second entry has no leading dot, so a URL ending in .gifv matches it.
        String[] GIF_EXTENSIONS = {".gif", "gifv"};

        for (String ext : IMAGE_EXTENSIONS) {
            if (check.endsWith(ext)) {
                return PostKind.Kind.IMAGE;
            }
        }

        for (String ext : GIF_EXTENSIONS) {
            if (check.endsWith(ext)) {
                return PostKind.Kind.GIF;
            }
        }

        // Try to remove possible query string parameters
        if (url.contains("?")) {
            String query = check.split("\\?")[0];
            for (String ext : IMAGE_EXTENSIONS) {
                if (query.endsWith(ext)) {
                    return PostKind.Kind.IMAGE;
                }
            }
        }

        Matcher matcher = IMGUR_PATTERN.matcher(url);
        if (matcher.find()) {
            // Matches of two characters or less are not treated as an ID
            if (matcher.group(1).length() > 2) {
                return PostKind.Kind.IMAGE;
            }
        }

        // The three meme hosts follow the Imgur rule: a key of three or more characters gives
        // IMAGE.
        matcher = EQKME_PATTERN.matcher(url);
        if (matcher.find()) {
            if (matcher.group(1).length() > 2) {
                return PostKind.Kind.IMAGE;
            }
        }

        matcher = QUICKMEME_PATTERN.matcher(url);
        if (matcher.find()) {
            if (matcher.group(1).length() > 2) {
                return PostKind.Kind.IMAGE;
            }
        }

        matcher = LIVEMEME_PATTERN.matcher(url);
        if (matcher.find()) {
            if (matcher.group(1).length() > 2) {
                return PostKind.Kind.IMAGE;
            }
        }

        return PostKind.Kind.UNKNOWN;
    }



    /**
     * Tries each route in turn and posts exactly one event, returning after the first match. The
     * order is Imgur album, self post, v.redd.it or streamable, YouTube, direct media, and finally
     * any other non-self link as a web page.
     */
    public static void openContent(Bus eventBus, Submission submission) {
        ContentHandler handler = new EmptyContentHandler(analytics);
        OpenLinkEvent contentEvent;
        String url = submission.getUrl();
        Pair<ImgurKind, String> albumLink = LinkResolver.getAlbumLink(url);

        if (albumLink != null) {
            handler = new ImgurContentHandler(analytics, albumLink.first, url);
            contentEvent = new OpenLinkEvent(submission, handler);
            eventBus.post(contentEvent);
            return;
        }

        // Self posts go to comments before any URL pattern runs, so a self post's own URL is never
        // parsed as media.
        if (submission.isSelfPost()) {

            handler = new CommentsContentHandler(analytics, url);
            contentEvent = new OpenLinkEvent(submission, handler);
            eventBus.post(contentEvent);
            return;
        }

        // Both v.redd.it and streamable URLs get a StreamableLink handler carrying the raw url;
        // only the host has to match.
        if (V_REDDIT_PATTERN.matcher(url).find()) {
            handler = new StreamableLink(url);
            contentEvent = new OpenLinkEvent(submission, handler);
            eventBus.post(contentEvent);
            return;
        }

        if (STREAMABLE_PATTERN.matcher(url).find()) {
            handler = new StreamableLink(url);
            contentEvent = new OpenLinkEvent(submission, handler);
            eventBus.post(contentEvent);
            return;
        }

        // YouTube links post an OpenYoutubePlayerEvent carrying the captured ID instead of an
        // OpenLinkEvent.
        Matcher matcher = LinkResolver.YOUTUBE_PATTERN.matcher(url);
        if (matcher.find()) {
            if (matcher.group(1) != null) {
                openVideo(eventBus, submission, matcher.group(1));
                return;
            }
        }

        matcher = LinkResolver.YOUTU_BE_PATTERN.matcher(url);
        if (matcher.find()) {
            if (matcher.group(1) != null) {
                openVideo(eventBus, submission, matcher.group(1));
                return;
            }
        }

        Pair mediaLink = LinkResolver.getMediaLink(url);

        if (mediaLink != null && mediaLink.second != null) {
            handler = new ImageContentHandler((String) mediaLink.second);
            contentEvent = new OpenLinkEvent(submission, handler);
            eventBus.post(contentEvent);
            return;
        }

        // Every remaining non-self link opens as a web page through WebLinkContentHandler.
        if (!submission.isSelfPost()) {
            handler = new WebLinkContentHandler(analytics, url);
            contentEvent = new OpenLinkEvent(submission, handler);
            eventBus.post(contentEvent);
            return;
        }

        eventBus.post(new OpenLinkEvent(submission, handler));
    }

    private static void openVideo(Bus eventBus, Submission submission, String id) {
        eventBus.post(new OpenYoutubePlayerEvent(id, submission));
    }

    /**
     * Returns ALBUM with the id that ImgurUrls extracts, or null when the url is not an album;
     * GALLERY and LINK are never produced here.
     */
    public static Pair<ImgurKind, String> getAlbumLink(String url) {
        if (ImgurUrls.isAlbumUrl(url)){
            String key = ImgurUrls.extractAlbumId(url);
            return new Pair<>(ImgurKind.ALBUM, key);
        }

        return null;
    }

    /**
     * Always returns a pair. first is a source label (OTHER or IMGUR), and second is a direct
     * image URL, or null when nothing matched. Links that already end in an extension come back
     * unchanged; host links are rewritten to an image URL built from the captured key.
     */
    public static Pair getMediaLink(String url) {
        String check = url.toLowerCase();
        String IMAGE = "OTHER";
        String IMGUR = "IMGUR";

        // Unlike getTypeFromUrl, this list includes gif and gifv, so animated links also come back
        // unchanged.
        String[] extensions = {".jpg", ".jpeg", ".png", ".gif", "gifv"};
        for (String ext : extensions) {
            if (check.endsWith(ext)) {
                return new Pair<>(IMAGE, url);
            }
        }

        if (url.contains("?")) {
            // Only the part before the first ? is tested, but the full url, query included, is
            // returned.
            String query = check.split("\\?")[0];
            for (String ext : extensions) {
                if (query.endsWith(ext)) {
                    return new Pair<>(IMAGE, url);
                }
            }
        }
        Matcher matcher = IMGUR_PATTERN.matcher(url);

        if (matcher.find()) {
            String key = matcher.group(1);
            if (key.length() > 2) { // Matches of two characters or less are not treated as an ID
                return new Pair<>(IMGUR, String.format("http://i.imgur.com/%s.jpg", key));
            }
        }

        matcher = I_REDDIT_PATTERN.matcher(url);
        if (matcher.find()) {
            if (matcher.group(1).length() > 2) {
                return new Pair<>(IMAGE, url);
            }
        }

        matcher = EQKME_PATTERN.matcher(url);
        if (matcher.find()) {
            String key = matcher.group(1);
            if (key.length() > 2) {
                // Keys from eqkme and from quickmeme both map to the same i.qkme.me image address.
                return new Pair<>(IMAGE, String.format("http://i.qkme.me/%s.jpg", key));
            }
        }

        matcher = QUICKMEME_PATTERN.matcher(url);
        if (matcher.find()) {
            String key = matcher.group(1);
            if (key.length() > 2) {
                return new Pair<>(IMAGE, String.format("http://i.qkme.me/%s.jpg", key));
            }
        }

        matcher = LIVEMEME_PATTERN.matcher(url);
        if (matcher.find()) {
            String key = matcher.group(1);
            if (key.length() > 2) {
                return new Pair<>(IMAGE, String.format("http://www.livememe.com/%s.jpg", key));
            }
        }

        if (matcher.find()) {
            String key = matcher.group(1);
            if (key.length() > 2) {
                return new Pair<>(IMAGE, String.format("http://www.livememe.com/%s.jpg", key));
            }
        }

        // second is null here, which getPostType and openContent read as "not media".
        return new Pair<>(IMAGE, null);
    }

}
