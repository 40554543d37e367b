/*
 * Adapts View.OnClickListener to a ClickHandler. Each click is forwarded with the fixed id given
 * at construction, so one handler can serve several listeners and tell them apart.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    final ClickHandler callback;

    final int viewId;

    public ViewClickListener(ClickHandler callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View v) {
        this.callback.onViewClick(this.viewId, v);
    }

    public interface ClickHandler {
        void onViewClick(int viewId, View view);
    }
}
