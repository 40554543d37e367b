package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.R;

/** Dimension resources chosen for the current screen. */
public final class Dimens {

    private Dimens() {}

    /** How far the refresh spinner sits below the top: the toolbar's height. */
    public static int getRefreshOffset(Activity activity) {
        return R.dimen.abc_action_bar_default_height_material;
    }
}
