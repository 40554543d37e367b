package unnamed;

import android.view.View;

import java.util.List;

/** A row whose view is fixed, such as a list header or footer: binding changes nothing. */
public class NoOpViewHolder<T> extends BindableViewHolder<T> {

    public NoOpViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(T item, int position, List<Object> payloads) {
    }
}
