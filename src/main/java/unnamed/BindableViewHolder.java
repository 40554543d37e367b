package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list row that shows one item of type T. */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows item, found at position; payloads name the parts that changed (empty: all). */
    public abstract void bind(T item, int position, List<Object> payloads);
}
