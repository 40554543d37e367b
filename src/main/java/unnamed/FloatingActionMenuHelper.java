package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Slides the comment screen's floating action menu out of sight below the screen edge and back.
 */
public class FloatingActionMenuHelper {

    private static final long ANIMATION_DURATION = 200;

    private View menu;
    private float hideFactor = 1f;
    private boolean animate;
    private boolean hidden = false;

    public FloatingActionMenuHelper(Activity activity, View menu) {
        this.menu = menu;
    }

    /**
     * @param hideFactor how many of the menu's own heights it moves down when hidden
     * @param animate    whether hiding and showing slide instead of jumping
     */
    public void configure(float hideFactor, boolean animate) {
        this.hideFactor = hideFactor;
        this.animate = animate;
    }

    public void hide() {
        if (hidden) {
            return;
        }
        hidden = true;
        moveTo(menu.getHeight() * hideFactor);
    }

    public void show() {
        if (!hidden) {
            return;
        }
        hidden = false;
        moveTo(0);
    }

    private void moveTo(float translationY) {
        if (animate) {
            menu.animate().translationY(translationY).setDuration(ANIMATION_DURATION).start();
        } else {
            menu.setTranslationY(translationY);
        }
    }
}
