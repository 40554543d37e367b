package unnamed;

import org.apache.commons.text.StringEscapeUtils;

/** Turns the HTML entities of Reddit's text (&amp;amp;, &amp;gt;, ...) back into characters. */
public final class HtmlUtils {

    private HtmlUtils() {}

    public static String unescape(String text) {
        return text == null ? "" : StringEscapeUtils.unescapeHtml4(text);
    }

    public static String unescapeHtml(String text) {
        return unescape(text);
    }

    public static String decodeHtml(String text) {
        return unescape(text);
    }

    public static String sanitize(String text) {
        return unescape(text);
    }
}
