package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Reads resources named by attributes of the current theme. */
public final class ThemeAttrs {

    private ThemeAttrs() {}

    /**
     * The colour or drawable resource the theme gives for attr, or fallbackRes when the theme does
     * not set it.
     */
    public static int getAttrResourceId(Context context, int attr, int fallbackRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return fallbackRes;
    }

    /** The theme chosen now, in the form ThemeUtils.getTheme gives it. */
    public static int getThemeMode(Context context) {
        return ThemeUtils.getTheme(context);
    }
}
