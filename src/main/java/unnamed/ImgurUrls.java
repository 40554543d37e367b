package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises Imgur album and GIF links and reads the album id from them.
 */
public class ImgurUrls {

    private static final Pattern ALBUM_PATTERN = Pattern.compile("^https?://(?:www\\.|m\\.)?imgur\\.com/(?:a|gallery)/([a-zA-Z0-9]+).*");
    private static final Pattern GIF_PATTERN = Pattern.compile("^https?://[\\.\\w]*imgur\\.com/[a-zA-Z0-9]+\\.gifv?(\\?.*)?$");

    public static boolean isAlbumUrl(String url) {
        return url != null && ALBUM_PATTERN.matcher(url).matches();
    }

    /**
     * The album id of an album link, or an empty string for any other link.
     */
    public static String extractAlbumId(String url) {
        Matcher matcher = ALBUM_PATTERN.matcher(url);
        return matcher.matches() ? matcher.group(1) : "";
    }

    /**
     * True for an Imgur .gif or .gifv link, whose video the Imgur API gives.
     */
    public static boolean isGifUrl(String url) {
        return url != null && GIF_PATTERN.matcher(url.toLowerCase()).matches();
    }
}
