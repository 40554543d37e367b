/*
 * Turns a markdown character array into styled text in two passes and wraps the result in a
 * MarkdownRenderer. The first pass walks the lines. It drops blank ones but remembers them as
 * paragraph breaks, and it styles whole lines as quotes, bullets or headers. The second pass calls
 * applyInline once per inline pattern over the whole text, in a fixed order, and then marks bare
 * URLs. Each inline pass removes its markup from the text, so each later pattern matches against
 * text already rewritten by the earlier ones.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the markdown of a Reddit body (already HTML-unescaped) into styled text: headers, quotes,
 * bullet lists, bold, italic, strike-through, code and links.
 */
public final class MarkdownParser {

    /**
     * Group 1 is the link text and group 2 the target, which can contain neither ')' nor
     * whitespace.
     */
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)");
    private static final Pattern BOLD = Pattern.compile("\\*\\*(.+?)\\*\\*|__(.+?)__");
    /**
     * Underscore italics need a non-word character, or the string boundary, on both sides, so a
     * name like snake_case_name is left alone. Asterisk italics have no such guard.
     */
    private static final Pattern ITALIC = Pattern.compile("\\*(.+?)\\*|(?<!\\w)_(.+?)_(?!\\w)");
    private static final Pattern STRIKE = Pattern.compile("~~(.+?)~~");
    private static final Pattern CODE = Pattern.compile("`([^`]+)`");
    /**
     * A URL right after '(' or a word character is not matched, and a match stops at whitespace,
     * ')' or ']'.
     */
    private static final Pattern BARE_URL = Pattern.compile("(?<![(\\w])https?://[^\\s)\\]]+");

    private MarkdownParser() {}

    public static MarkdownRenderer parse(char[] markdown, Bus bus) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String[] lines = new String(markdown).replace("\r", "").split("\n");
        boolean paragraphBreak = false;
        for (String line : lines) {
            // A blank line counts as a paragraph break only once some text exists, so leading
            // blank lines add nothing. Several blank lines in a row still give a single break.
            if (line.trim().isEmpty()) {
                paragraphBreak = text.length() > 0;
                continue;
            }
            if (text.length() > 0) {
                // Each line after the first is joined with one newline, or with two when blank
                // lines came between.
                text.append(paragraphBreak ? "\n\n" : "\n");
            }
            paragraphBreak = false;
            int start = text.length();
            String trimmed = line.trim();
            if (trimmed.startsWith(">")) {
                // Strips every leading '>' and one following space, so '>> hi' becomes 'hi' under
                // a single QuoteSpan and the nesting depth is not kept.
                text.append(trimmed.replaceFirst("^>+\\s?", ""));
                text.setSpan(new QuoteSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (trimmed.matches("^[*+-]\\s+.*")) {
                text.append(trimmed.substring(1).trim());
                text.setSpan(new BulletSpan(16), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (trimmed.startsWith("#")) {
                // The level is the count of leading '#', capped at 6. The size shrinks by 0.1 per
                // level, so '##' gives 1.4 and '######' gives 1.0.
                int level = Math.min(trimmed.length() - trimmed.replaceFirst("^#+", "").length(), 6);
                text.append(trimmed.replaceFirst("^#+\\s*", ""));
                text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(1.6f - level * 0.1f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Plain lines keep their original indentation, unlike the styled cases, which use
                // the trimmed line.
                text.append(line);
            }
        }
        // Each call matches against the text as the previous call left it, so the order of these
        // calls decides which markup is stripped first.
        applyInline(text, CODE, null);
        applyInline(text, LINK, null);
        // Bold has to run before italic, or the single-asterisk pattern would claim the asterisks
        // of '**x**'.
        applyInline(text, BOLD, Typeface.BOLD);
        applyInline(text, ITALIC, Typeface.ITALIC);
        applyInline(text, STRIKE, null);
        // Bare URLs are found last, in the final text, and only get spans; the text itself is not
        // changed.
        Matcher url = BARE_URL.matcher(text.toString());
        while (url.find()) {
            text.setSpan(new URLSpan(url.group()), url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new MarkdownRenderer(text);
    }

    /** Replaces each match by its inner text and styles that text. */
    private static void applyInline(SpannableStringBuilder text, Pattern pattern, Integer style) {
        // All matches are collected first from a String snapshot and then applied from last to
        // first. Replacing a later match therefore never shifts the offsets of an earlier one.
        Matcher matcher = pattern.matcher(text.toString());
        List<int[]> matches = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        while (matcher.find()) {
            // BOLD and ITALIC are alternations, so their inner text sits in group 1 or group 2
            // depending on which branch matched. The other patterns always use group 1.
            int group = matcher.group(1) != null ? 1 : 2;
            matches.add(new int[] {matcher.start(), matcher.end(), matcher.start(group), matcher.end(group)});
            // Only LINK keeps its target here; the list stays index-aligned with matches.
            urls.add(pattern == LINK ? matcher.group(2) : null);
        }
        for (int i = matches.size() - 1; i >= 0; i--) {
            int[] m = matches.get(i);
            CharSequence inner = text.subSequence(m[2], m[3]);
            // Swaps the whole match for its inner text. For example, '**hi**' at 0..6 becomes
            // 'hi', and the span then covers 0..2.
            text.replace(m[0], m[1], inner);
            int end = m[0] + inner.length();
            Object span;
            if (pattern == LINK) {
                span = new URLSpan(urls.get(i));
            } else if (pattern == CODE) {
                span = new TypefaceSpan("monospace");
            } else if (pattern == STRIKE) {
                span = new StrikethroughSpan();
            } else {
                // Bold and italic reach this branch with the Typeface style passed in by the
                // caller.
                span = new StyleSpan(style);
            }
            text.setSpan(span, m[0], end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
