package unnamed;

import org.apache.commons.text.StringEscapeUtils;

/** Turns the HTML entities of Reddit's text (&amp;amp;, &amp;gt;, ...) back into characters. */
public final class HtmlUtils {

    private HtmlUtils() {}

    public static String unescape(String text) {
        return text == null ? "" : StringEscapeUtils.unescapeHtml4(text);
    }
}
