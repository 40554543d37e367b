package unnamed;

import android.content.Context;

/** Converts between pixels and density-independent pixels. */
public final class DimensionUtils {

    private DimensionUtils() {}

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
