/*
 * Binds the streamable_view_fragment layout. It locates the root ConstraintLayout, an ImageView
 * and the PlayerView, and wires the image's click to reset the view model's video. Changes are
 * tracked as bits in dirtyFlags under the object's lock: the setters and invalidateAll set bits
 * and request a rebind, and executeBindings takes and clears them. ViewClickListener routes clicks
 * back into onViewClick.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public class StreamableViewFragmentBindingImpl extends PlayerViewBinding implements ViewClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the player view is looked up by id, at binding slot 2; slots 0 and 1 hold the root
        // and the image, as the constructor's casts expect.
        sViewsWithIds.put(R.id.player_view, 2);
    }


    private final ConstraintLayout constraintLayout;

    private final ImageView imageView;

    private final View.OnClickListener callback;

    private long dirtyFlags;

    public StreamableViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, sViewsWithIds));
    }

    private StreamableViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view,
                                              Object[] bindings) {
        super(bindingComponent, view, 0, (PlayerView) bindings[2]);
        // Starts with every bit set; the invalidateAll call at the end of the constructor narrows
        // this to 0x2.
        this.dirtyFlags = -1;
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.setRootTag(view);
        // The id 1 comes back as sourceId, and onViewClick ignores it.
        this.callback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending view-model bit is dropped; 0x2 is the bit that
            // reattaches the click listener.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(StreamableViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets new bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the listener depends on the flags; the view-model bit 0x1 leads to a rebind that
        // changes no view.
        if ((dirtyFlags & 0x2) != 0) {
            this.imageView.setOnClickListener(this.callback);
        }
    }
    @Override
    public final void onViewClick(int sourceId, View view) {
        // The view model is read once into a local; while it is null, a click does nothing.
        StreamableViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.resetVideo();
        }
    }
}
