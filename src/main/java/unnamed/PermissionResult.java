package unnamed;

import java.util.List;

/**
 * The permissions a request ended with granted.
 */
public class PermissionResult {

    private final List<String> accepted;

    public PermissionResult(List<String> accepted) {
        this.accepted = accepted;
    }

    public List<String> getAccepted() {
        return accepted;
    }
}
