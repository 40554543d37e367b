package unnamed;

/**
 * The app's persistent store: the greenDAO session the table managers read and write through.
 */
public interface PreferencesManager {

    DaoSession getDaoSession();

}
