/*
 * Drawer section with a title, an icon attribute, expandable and temporary flags, and a list of
 * child items; it is never selectable itself. Equality and hash code use only the title, so
 * sections with the same title count as the same section in indexOf and other collection lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MenuSection implements MenuEntry {

    private boolean expandable;
    private boolean temporary;
    private String title;
    private int iconRes;
    private List<MenuItem> items;

    public MenuSection(String title, int iconRes, boolean expandable, boolean temporary) {
        // Starts with an empty mutable list so items can be added or replaced later.
        this(title, iconRes, expandable, temporary, new ArrayList<>());
    }

    public MenuSection(String title, int iconRes, boolean expandable, boolean temporary, List<MenuItem> items) {
        this.expandable = expandable;
        this.temporary = temporary;
        this.title = title;
        this.iconRes = iconRes;
        // The list is stored as given, so later changes the caller makes to it show up through
        // getItems.
        this.items = items;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public List<MenuItem> getItems() {
        return items;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuSection menuSection = (MenuSection) o;
        return title.equals(menuSection.title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }
}
