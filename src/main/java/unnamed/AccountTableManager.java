package unnamed;

import android.content.Context;

import com.lorvevan.buddha.zlegacy.persistence.AccountDao;

import java.util.List;

/**
 * The stored reddit accounts. At most one is active: the one the app signs in with.
 */
public class AccountTableManager {

    private final AccountDao accountDao;

    public AccountTableManager(Context context, PreferencesManager store) {
        this.accountDao = store.getDaoSession().getAccountDao();
    }

    /** The active account, or null when none is signed in. */
    public AccountRecord getActiveAccount() {
        return accountDao.queryBuilder()
                .where(AccountDao.Properties.isActive.eq(true))
                .limit(1)
                .unique();
    }

    public AccountRecord getAccount(String username) {
        return accountDao.queryBuilder()
                .where(AccountDao.Properties.username.eq(username))
                .unique();
    }

    public List<AccountRecord> getAccounts() {
        return accountDao.loadAll();
    }

    /**
     * Stores the account, replacing a stored one of the same name, and makes it the active one.
     * Returns whether it was stored.
     */
    public boolean insert(final AccountRecord account) {
        try {
            accountDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    deactivateAll();
                    AccountRecord stored = getAccount(account.getUsername());
                    if (stored != null) {
                        account.setAccountId(stored.getAccountId());
                    }
                    account.setActive(true);
                    accountDao.insertOrReplace(account);
                }
            });
            return true;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /** Makes the given stored account the active one. */
    public void setActiveAccount(final AccountRecord account) {
        accountDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                deactivateAll();
                account.setActive(true);
                accountDao.update(account);
            }
        });
    }

    /** Signs every account out locally. Returns whether it succeeded. */
    public boolean deactivateAccounts() {
        try {
            accountDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    deactivateAll();
                }
            });
            return true;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    /** Whether signing in with this account changes the active account. */
    public boolean isNewLogin(AccountRecord account) {
        AccountRecord active = getActiveAccount();
        return account != null && (active == null || !active.getUsername().equals(account.getUsername()));
    }

    private void deactivateAll() {
        List<AccountRecord> accounts = accountDao.queryBuilder()
                .where(AccountDao.Properties.isActive.eq(true))
                .list();
        for (AccountRecord record : accounts) {
            record.setActive(false);
        }
        accountDao.updateInTx(accounts);
    }

}
