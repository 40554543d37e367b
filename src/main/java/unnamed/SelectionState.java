package unnamed;

/**
 * The contribution picked in a list, by id; its card is drawn with the selected background.
 */
public class SelectionState {
    private final String selectedId;

    public SelectionState(String selectedId) {
        this.selectedId = selectedId;
    }

    public String getSelectedId() {
        return selectedId;
    }
}
