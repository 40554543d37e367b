package unnamed;

import java.util.Comparator;

/**
 * Orders stored accounts by username, ignoring case.
 */
public class AccountComparator implements Comparator<AccountRecord> {

    @Override
    public int compare(AccountRecord first, AccountRecord second) {
        return first.getUsername().compareToIgnoreCase(second.getUsername());
    }
}
