package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Drives a screen's new-post button: its click listener and whether it is shown.
 */
public class FabController {

    private FloatingActionButton fab;

    public FabController(Activity activity, FloatingActionButton fab) {
        this.fab = fab;
    }

    public void setClickListener(View.OnClickListener listener) {
        fab.setOnClickListener(listener);
    }

    public boolean isFabShown() {
        return fab.getVisibility() == View.VISIBLE;
    }

    public void setVisibility(int visibility) {
        fab.setVisibility(visibility);
    }
}
