package unnamed;

import java.util.List;

/**
 * A row of the navigation drawer's menu: a section, or an item inside one.
 */
public interface MenuEntry {

    boolean isSelectable();

    List<MenuItem> getItems();
}
