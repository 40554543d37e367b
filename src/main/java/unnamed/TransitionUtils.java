package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class TransitionUtils {

    /**
     * Names the view, as its tag and its transition name, so a screen change can pick it out.
     */
    public static void tagView(View view, String name) {
        view.setTag(name);
        ViewCompat.setTransitionName(view, name);
    }
}
