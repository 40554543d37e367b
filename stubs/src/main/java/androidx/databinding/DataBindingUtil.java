// Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding:databinding-runtime is not served here): binds an inflated layout through the app's mapper.
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {

    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * The binding of a layout's root view: the one made before, else a new one for the layout that
     * the root's "layout/name_0" tag names (null if no mapper makes one).
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = MAPPER.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) MAPPER.getDataBinder(null, root, layoutId);
    }
}
