/*
 * RecyclerView adapter that shows an optional header at position 0, then its data items, then an
 * optional footer at the last position, and translates between adapter positions and indexes into
 * its own item list. Subclasses build content holders, while the header and footer views are
 * wrapped in NoOpViewHolder. Binding an item near the end of the data fires a load-more callback
 * once, guarded by the loading flag. Setting a layout manager before setHeader lets the header get
 * matching layout params, and a grid gives header and footer the full span.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class HeaderFooterListAdapter<E> extends RecyclerView.Adapter {
    /**
     * These three codes are what getItemViewType returns; only VIEW_TYPE_CONTENT is passed on to
     * createContentHolder.
     */
    private static final int VIEW_TYPE_CONTENT = 333;
    private static final int VIEW_TYPE_HEADER = 111;
    private static final int VIEW_TYPE_FOOTER = 222;

    private List<E> items;
    private Context context;

    /**
     * bindHolderWithPayloads sets this to true before calling the listener, and it stays true
     * until setLoading(false), which blocks further load-more calls.
     */
    protected boolean loading =false;
    protected LoadMoreListener loadMoreListener;

    private View headerView;
    private View footerView;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Private and never reassigned in this class, so it is always 1; it sets how close to the end
     * of the data a bind has to be before load-more fires.
     */
    private int spanSize = 1;

    public HeaderFooterListAdapter(Context context, Collection<E> items) {
        this.context = context;
        // Copies the collection, so later changes here do not touch the caller's collection.
        this.items = new ArrayList<>(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must be a BindableViewHolder; any other holder type throws
        // ClassCastException here.
        bindHolder((BindableViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolderWithPayloads((BindableViewHolder) holder, position, payloads);
    }

    public BindableViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTENT) {
            return createContentHolder(parent, viewType);
        } else if (viewType == VIEW_TYPE_HEADER) {
            return createHeaderHolder();
        } else if (viewType == VIEW_TYPE_FOOTER) {
            return createFooterHolder();
        }
        // A view type other than the three codes gives a null holder.
        return null;
    }

    protected abstract BindableViewHolder createContentHolder(ViewGroup parent, int viewType);

    protected BindableViewHolder createFooterHolder() {
        return new NoOpViewHolder<>(footerView);
    }
    protected BindableViewHolder createHeaderHolder() {
        return new NoOpViewHolder<>(headerView);
    }

    public void bindHolder(BindableViewHolder holder, int position) {
        bindHolderWithPayloads(holder, position, Collections.emptyList());
    }

    public void bindHolderWithPayloads(BindableViewHolder holder, int position, List<Object> payloads) {
        // Header and footer positions are skipped, so their holders never receive a bind call.
        if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
            int adapterPosition = toAdapterPosition(position, true);
            holder.bind(items.get(adapterPosition), adapterPosition, payloads);
            // For example, with a header, 20 items and a span size of 1, adapter position 20 maps
            // to data index 19, which is at least 20 - 1, so load-more fires once.
            if (loadMoreListener != null && !loading && adapterPosition >= getDataCount() - getSpanSize()) {
                // Set loading to true immediately in order to prevent multiple load calls
                loading = true;
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public int getItemCount() {
        int baseSize = items != null ? items.size() : 0;
        if (hasFooter()) {
            baseSize++;
        }
        if (hasHeader()) {
            baseSize++;
        }
        return baseSize;
    }

    public int getDataCount() {
        return items.size();
    }

    public Context getContext() {
        return context;
    }

    public List<E> getItems() {
        return items;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void applyGridSpan(final GridLayoutManager gridLayoutManager) {
        // In a grid, a header or footer takes all columns so it fills a whole row, while each
        // content item takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Return span size 1 by default
                return isHeaderPosition(position) || isFooterPosition(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    public void addItem(E item) {
        // The size is read before the add, so it equals the new item's data index, which is then
        // shifted past the header.
        int position = items.size();
        items.add(item);
        notifyItemInserted(toAdapterPosition(position, false));
    }

    public void addItems(Collection<E> newItems) {
        int position = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(toAdapterPosition(position, false), newItems.size());
    }

    public void insertItem(E item, int position) {
        // The check is strict, so insertItem cannot append at the end; addItem handles appending.
        if (position >= items.size()) {
            throw new IllegalStateException("Index is defined in wrong range!");
        }
        items.add(position, item);
        notifyItemInserted(toAdapterPosition(position, false));
    }

    public void insertItems(Collection<E> newItems, int beforePosition) {
        // beforePosition is an adapter position, and the new items go right after that item. For
        // example, with a header, beforePosition 4 maps to data index 3, the items are inserted at
        // index 4, and adapter position 5 is notified.
        int dataPosition = toAdapterPosition(beforePosition, true);
        int position = dataPosition + 1;
        if (dataPosition >= items.size()) {
            throw new IllegalStateException("Index is defined in wrong range!");
        }
        items.addAll(position, newItems);
        notifyItemRangeInserted(toAdapterPosition(position, false), newItems.size());
    }

    public void removeItem(E item) {
        // The index is taken before removal because it cannot be found afterwards; remove drops
        // the first equal element, which is at the same index.
        int index = items.indexOf(item);
        if (index != -1 && items.remove(item)) {
            notifyItemRemoved(toAdapterPosition(index, false));
        }
    }

    public E getItem(int position) {
        // toAdapterPosition already throws for an index past the end of the data.
        position = toAdapterPosition(position, true);
        if (position >= items.size()) {
            throw new IllegalStateException("Index is defined in wrong range!");
        }
        return items.get(position);
    }

    public void clearItems() {
        items.clear();
        // Only data items are cleared, and the header and footer stay; a full refresh covers the
        // changed count.
        notifyDataSetChanged();
    }

    /**
     * With data true, this converts an adapter position to a data index by subtracting the header
     * and throws if the result is at or past the item count. With data false, it converts a data
     * index to an adapter position by adding the header.
     */
    private int toAdapterPosition(int position, boolean data) {
        if (data) {
            position -= hasHeader() ? 1 : 0;
            if (position >= items.size()) {
                throw new IllegalStateException("Index is defined in wrong range!");
            }
        } else {
            position += hasHeader() ? 1 : 0;
        }
        return position;
    }

    private void applyLayoutParams(View view) {
        // GridLayoutManager extends LinearLayoutManager, so grids get these params too. Other
        // layout managers, or none at all, leave the view's inflated params in place.
        if (getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public boolean setHeader(int resId, RecyclerView container, boolean force) {
        // Returns false and changes nothing when a header already exists and force is false.
        boolean okToSet = force || !hasHeader();
        if (okToSet) {
            // A forced replacement first reports the removal at 0 and then the insertion at 0.
            removeHeader();

            headerView = LayoutInflater.from(getContext()).inflate(resId, container, false);
            applyLayoutParams(headerView);
            notifyItemInserted(0);
        }
        return okToSet;
    }

    public void removeHeader() {
        if (hasHeader()) {
            headerView = null;
            notifyItemRemoved(0);
        }
    }

    private boolean hasFooter() {
        return footerView != null;
    }

    private boolean hasHeader() {
        return headerView != null;
    }

    protected boolean isFooterPosition(int position) {
        // The footer is always the last adapter position, and getItemCount counts it.
        return hasFooter() && position == getItemCount()-1;
    }

    protected boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return VIEW_TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_CONTENT;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            applyGridSpan((GridLayoutManager) layoutManager);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
