/*
 * Keeps a flat row list, items, built from the sections and the set of expanded sections, and
 * serves it to the RecyclerView with two view types. Tapping an expandable section splices its
 * items into or out of items and reports that exact range. Other taps go to a listener chosen by
 * the entry's type. The public notify methods run after the sections list has changed: they find a
 * section's row by counting section rows, patch items to match, and report the change.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.R;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.zenvora.jraw.android.SharedPreferencesTokenStore;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.oauth.AccountHelper;

/**
 * The drawer menu: one row per section, followed by the section's items while it is expanded.
 * Section positions in the notify methods count sections only; child positions count the items
 * inside that section.
 */
public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A row is a section row when its entry is a MenuSection, otherwise an item row.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    private AppCoroutineDispatchers dispatchers;
    private Context context;
    private RedditClient client;
    private AccountHelper accountHelper;
    private SharedPreferencesTokenStore tokenStore;
    private Bus eventBus;
    private FirebaseAnalytics analytics;
    private AccountTableManager accountManager;
    private List<MenuSection> sections;
    private List<MenuEntry> items = new ArrayList<>();
    /**
     * Decides both which items buildItems includes and the activated state of section rows.
     */
    private Set<MenuSection> expandedSections = new HashSet<>();

    public DrawerAdapter(AppCoroutineDispatchers dispatchers, Context context, RedditClient client, AccountHelper accountHelper,
                         SharedPreferencesTokenStore tokenStore, Bus eventBus, FirebaseAnalytics analytics,
                         AccountTableManager accountManager, List<MenuSection> sections) {
        this.dispatchers = dispatchers;
        this.context = context;
        this.client = client;
        this.accountHelper = accountHelper;
        this.tokenStore = tokenStore;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.accountManager = accountManager;
        this.sections = sections;
        // Since no section is expanded yet, items starts as just the sections in order.
        buildItems();
    }

    /** The rows shown: sections, and the items of the expanded ones. */
    public List<MenuEntry> getItems() {
        return items;
    }

    /**
     * Rebuilds items from scratch in section order, each section row followed by its items when it
     * is expanded: for A (expanded, with 2 items) and B, items becomes A, a1, a2, B.
     */
    private void buildItems() {
        items.clear();
        for (MenuSection section : sections) {
            items.add(section);
            if (expandedSections.contains(section)) {
                items.addAll(section.getItems());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof MenuSection ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row types share one layout; the view type only decides which holder wraps it and
        // how the icon and arrow are shown.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navdrawer_item, parent, false);
        LinearLayout container = view.findViewById(R.id.drawer_item_container);
        TextView titleView = view.findViewById(R.id.drawer_item_title);
        ImageView iconView = view.findViewById(R.id.drawer_item_icon);
        ImageView arrowView = view.findViewById(R.id.drawer_item_arrow);
        if (viewType == TYPE_SECTION) {
            ExpandableViewHolder holder = new ExpandableViewHolder(context, view);
            holder.setContainer(container);
            holder.setTitleView(titleView);
            holder.setIconView(iconView);
            holder.setArrowView(arrowView);
            return holder;
        }
        // Items keep the icon's space, so their titles line up under the section title.
        iconView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.GONE);
        DrawerItemViewHolder holder = new DrawerItemViewHolder(view);
        holder.setContainer(container);
        holder.setTitleView(titleView);
        holder.setIconView(iconView);
        holder.setArrowView(arrowView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuEntry entry = items.get(position);
        if (viewHolder instanceof ExpandableViewHolder) {
            final ExpandableViewHolder holder = (ExpandableViewHolder) viewHolder;
            final MenuSection section = (MenuSection) entry;
            holder.getTitleView().setText(section.getTitle());
            holder.getIconView().setImageResource(ThemeAttrs.getAttrResourceId(context, section.getIconRes(), 0));
            // Clears any arrow animation left over from the row this reused holder showed before.
            holder.getArrowView().clearAnimation();
            holder.getArrowView().setVisibility(section.isExpandable() ? View.VISIBLE : View.GONE);
            // Reset on every bind because holders are reused; it is true only for expanded
            // sections.
            holder.itemView.setActivated(expandedSections.contains(section));
            holder.setAnimated(section.isExpandable());
            if (section.isExpandable()) {
                holder.getContainer().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder is passed so its arrow can animate; the row is looked up
                        // again inside, since rows shift as sections open and close.
                        toggleSection(holder, section);
                    }
                });
            } else {
                holder.getContainer().setOnClickListener(new DrawerItemClickListener(context, eventBus, section));
            }
        } else {
            DrawerItemViewHolder holder = (DrawerItemViewHolder) viewHolder;
            MenuItem item = (MenuItem) entry;
            holder.getTitleView().setText(item.getTitle());
            holder.getContainer().setOnClickListener(createItemListener(item));
        }
    }

    private View.OnClickListener createItemListener(MenuItem item) {
        // ACCOUNT and MAIL items get their own listeners; every other type falls through to the
        // history listener.
        switch (item.getType()) {
            case ACCOUNT:
                return new AccountMenuClickListener(dispatchers, context, client, accountHelper, tokenStore, eventBus,
                        analytics, accountManager, item);
            case MAIL:
                return new MailActivityClickListener(context, client, eventBus, analytics, accountManager, item);
            default:
                return new HistoryClickListener(context, client, eventBus, analytics, accountManager, item);
        }
    }

    private void toggleSection(ExpandableViewHolder holder, MenuSection section) {
        // Looked up on each tap, because the section's row moves as sections above it open or
        // close.
        int position = items.indexOf(section);
        boolean expand = !expandedSections.contains(section);
        holder.animateExpansion(expand);
        if (expand) {
            expandedSections.add(section);
            // The items go right after the section row: a section at row 3 with 2 items fills rows
            // 4 and 5.
            items.addAll(position + 1, section.getItems());
            notifyItemRangeInserted(position + 1, section.getItems().size());
        } else {
            expandedSections.remove(section);
            // Counts the item rows actually shown instead of the section's item count, so a list
            // already patched by the notify methods is cut exactly.
            int count = shownItemCount(position);
            items.subList(position + 1, position + 1 + count).clear();
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    /** The row of the section at the given section position. */
    private int sectionRow(int sectionPosition) {
        // Counts section rows only, starting from -1 so the first section matches position 0, and
        // returns -1 when there are fewer sections; for rows A, a1, B, position 1 gives row 2.
        int seen = -1;
        for (int row = 0; row < items.size(); row++) {
            if (items.get(row) instanceof MenuSection && ++seen == sectionPosition) {
                return row;
            }
        }
        return -1;
    }

    /** The number of item rows shown under the section row. */
    private int shownItemCount(int sectionRow) {
        int count = 0;
        // Stops at the end of the list or at the next section row, so a collapsed section gives 0.
        while (sectionRow + 1 + count < items.size() && items.get(sectionRow + 1 + count) instanceof MenuItem) {
            count++;
        }
        return count;
    }

    /** The section at sectionPosition was removed from the sections: its rows go too. */
    public void notifySectionRemoved(int sectionPosition) {
        // items still holds the removed section's rows, which is how they are found: a section at
        // row 2 with 3 shown items clears rows 2 to 5.
        int row = sectionRow(sectionPosition);
        int count = 1 + shownItemCount(row);
        items.subList(row, row + count).clear();
        notifyItemRangeRemoved(row, count);
    }

    /** Sections were added or replaced from the given row on: the rows are built again. */
    public void notifyRangeChanged(int start, int range) {
        // The list is rebuilt from sections, and only the change in size decides what is reported:
        // a growth of 3 reports 3 rows inserted at start, and any other outcome reports range rows
        // changed.
        int oldCount = items.size();
        buildItems();
        int added = items.size() - oldCount;
        if (added > 0) {
            notifyItemRangeInserted(start, added);
        } else {
            notifyItemRangeChanged(start, range);
        }
    }

    /** The section was replaced: the first count of its shown items go. */
    public void notifyChildRangeRemoved(int sectionPosition, int count) {
        int row = sectionRow(sectionPosition);
        // The new section object goes into its row so the row binds the replacement.
        items.set(row, sections.get(sectionPosition));
        notifyItemChanged(row);
        // Capped at the rows shown, so a collapsed section removes nothing.
        int removed = Math.min(count, shownItemCount(row));
        items.subList(row + 1, row + 1 + removed).clear();
        notifyItemRangeRemoved(row + 1, removed);
    }

    /** Shows the section's item at childPosition, in place of the one shown there before. */
    public void notifyChildChanged(int sectionPosition, int childPosition) {
        int row = sectionRow(sectionPosition);
        MenuSection section = sections.get(sectionPosition);
        items.set(row, section);
        // A collapsed section shows no item rows, so only its entry in items is swapped.
        if (!expandedSections.contains(section)) {
            return;
        }
        MenuItem item = section.getItems().get(childPosition);
        int shown = shownItemCount(row);
        // A position among the shown rows replaces that row; past them the item is added after the
        // last shown one: with 2 shown and childPosition 2, it is inserted at row + 3.
        if (childPosition < shown) {
            items.set(row + 1 + childPosition, item);
            notifyItemChanged(row + 1 + childPosition);
        } else {
            items.add(row + 1 + shown, item);
            notifyItemInserted(row + 1 + shown);
        }
    }

    /** The section's item at childPosition was removed. */
    public void notifyChildRemoved(int sectionPosition, int childPosition) {
        int row = sectionRow(sectionPosition);
        // A position past the shown rows, as in a collapsed section, changes nothing.
        if (childPosition < shownItemCount(row)) {
            items.remove(row + 1 + childPosition);
            notifyItemRemoved(row + 1 + childPosition);
        }
    }

    public void removeItem(int position) {
        // Takes a raw row position in items, not a section or child position.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
