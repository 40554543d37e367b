package unnamed;

import android.content.Context;

/**
 * Opens the app's SQLite database once and keeps its greenDAO session. The last one created is
 * the one getInstance hands out.
 */
public class AccountRepository implements PreferencesManager {

    private static final String DATABASE_NAME = "buddha-db";

    private static AccountRepository instance;

    private final DaoSession daoSession;

    public AccountRepository(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DATABASE_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        synchronized (AccountRepository.class) {
            instance = this;
        }
    }

    public static synchronized AccountRepository getInstance(Context context) {
        if (instance == null) {
            new AccountRepository(context);
        }
        return instance;
    }

    @Override
    public DaoSession getDaoSession() {
        return daoSession;
    }

}
