/*
 * Holds the styled text from MarkdownParser and builds a new full-width, wrap-height TextView for
 * it on each render call. The two-argument render falls back to a 14 sp text size.
 */
package unnamed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows a parsed markdown body as a TextView whose links open when tapped. */
public class MarkdownRenderer {

    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    private final CharSequence text;

    MarkdownRenderer(CharSequence text) {
        this.text = text;
    }

    public View render(Context context, int textSizeSp, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setText(text);
        // Without this movement method the URL spans would be drawn as links but would not react
        // to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    public View render(Context context, ViewGroup parent) {
        return render(context, DEFAULT_TEXT_SIZE_SP, parent);
    }
}
