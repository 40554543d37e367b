/*
 * Shows a view's content description as a short toast on long press and consumes the event.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class TooltipLongClickListener implements View.OnLongClickListener {

    @Override public boolean onLongClick(View view) {
        Toast.makeText(view.getContext(), view.getContentDescription(), Toast.LENGTH_SHORT).show();
        return true;
    }

}
