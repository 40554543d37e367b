package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The chosen theme: 0 default, 1 dark, 2 OLED. It is kept in the default shared preferences.
 */
public final class ThemeUtils {

    public static final String KEY_THEME = "theme";

    private static final int[] THEME_STYLES = {R.style.AppTheme_Default, R.style.AppTheme_Dark, R.style.AppTheme_OLED};

    private ThemeUtils() {
    }

    /** Applies the chosen theme to the context and returns its mode. */
    public static int getTheme(Context context) {
        int mode = PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_THEME, 0);
        context.setTheme(THEME_STYLES[mode]);
        return mode;
    }

    public static void setTheme(Context context, int mode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_THEME, mode).apply();
        context.setTheme(THEME_STYLES[mode]);
    }

}
