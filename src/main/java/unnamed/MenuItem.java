/*
 * A selectable drawer entry that holds a section type, title, key and icon resource, all set at
 * construction. It has no children, so getItems returns an empty list and isSelectable is always
 * true.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An item inside a drawer section. The key tells the click listener what the item does.
 */
public class MenuItem implements MenuEntry {

    private SectionType type;
    private String title;
    private String key;
    private int iconRes;

    public MenuItem(SectionType type, String title, String key, int iconRes) {
        this.type = type;
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public List<MenuItem> getItems() {
        // The shared empty list is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }

    public SectionType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public int getIconRes() {
        return iconRes;
    }
}
