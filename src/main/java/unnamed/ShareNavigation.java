package unnamed;

import android.content.Context;
import android.content.Intent;

/** Asks the activity to share through a chooser; a title resource of 0 means no title. */
public class ShareNavigation {
    private final CharSequence chooserTitle;
    private final Intent shareIntent;

    public ShareNavigation(Context context, int titleRes, Intent shareIntent) {
        this.chooserTitle = titleRes == 0 ? null : context.getText(titleRes);
        this.shareIntent = shareIntent;
    }

    public Intent getShareIntent() {
        return shareIntent;
    }

    public CharSequence getChooserTitle() {
        return chooserTitle;
    }
}
