/*
 * Abstract data-binding base for a layout that contains an ExoPlayer PlayerView. It exposes that
 * view and holds a StreamableViewModel, which subclasses set through setViewModel and read when
 * handling clicks.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerViewBinding extends ViewDataBinding {

    public final PlayerView playerView;
    protected StreamableViewModel viewModel;

    protected PlayerViewBinding(DataBindingComponent mapperComponent, View view,
                                int localFieldCount, PlayerView playerView) {
        super(mapperComponent, view, localFieldCount);
        this.playerView = playerView;
    }

    public abstract void setViewModel(StreamableViewModel viewModel);
}
