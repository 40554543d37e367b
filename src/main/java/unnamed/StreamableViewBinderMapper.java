/*
 * Maps layout ids and root-view tags to data-binding classes for the single layout
 * streamable_view_fragment. getDataBinder translates the Android layout id through layoutIds into
 * a local code, checks the root view's tag and builds StreamableViewFragmentBindingImpl.
 * getLayoutId goes the other way, from tag string to layout id, via LayoutIdLookup.
 * collectDependencies adds the base-adapters mapper so that its layouts are resolved as well.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StreamableViewBinderMapper extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
     * layout this mapper does not handle.
     */
    private static final int LAYOUT_STREAMABLEVIEWFRAGMENT = 1;

    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(com.lorvevan.buddha.R.layout.streamable_view_fragment, LAYOUT_STREAMABLEVIEWFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        int localizedTag = layoutIds.get(layoutId);
        // A layout unknown here returns null, leaving it to the other mappers.
        if(localizedTag > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedTag) {
                    case LAYOUT_STREAMABLEVIEWFRAGMENT: {
                        // The tag must match the layout's root tag exactly; any other tag throws
                        // rather than returning null.
                        if ("layout/streamable_view_fragment_0".equals(tag)) {
                            return new StreamableViewFragmentBindingImpl(mapperComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for streamable_view_fragment is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedTag = layoutIds.get(layoutId);
        if(localizedTag > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0, the value for no layout.
        if(tag == null) {
            return 0;
        }
        final Integer id = LayoutIdLookup.idsByTag.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    static class LayoutIdLookup {

        static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(1);

        static {
            final HashMap<String, Integer> lookup = idsByTag;
            lookup.put("layout/streamable_view_fragment_0", com.lorvevan.buddha.R.layout.streamable_view_fragment);
        }

        private LayoutIdLookup() {}

    }

}
