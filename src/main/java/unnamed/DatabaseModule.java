/*
 * Declares how the storage-backed objects are built: a PreferencesManager backed by
 * AccountRepository, plus Cache, AccountTableManager, SubredditTableManager and HistoryStore, each
 * of which takes that store. All five methods are @Singleton, so within one scoped component every
 * consumer shares one instance of each.
 */
package unnamed;

import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    /**
     * The declared type is PreferencesManager, so consumers see only that interface and not
     * AccountRepository.
     */
    @Provides @Singleton PreferencesManager provideStorage(BuddhaApplication app) {
        return new AccountRepository(app);
    }

    @Provides @Singleton Cache provideCache(PreferencesManager store) {
        return new Cache(store);
    }

    /**
     * SubredditTableManager needs the AccountTableManager, which itself needs the same store, so both
     * share one PreferencesManager.
     */
    @Provides @Singleton SubredditTableManager provideRepository(PreferencesManager store, AccountTableManager settings) {
        return new SubredditTableManager(store, settings);
    }

    @Provides @Singleton AccountTableManager provideSettings(BuddhaApplication app, PreferencesManager store) {
        return new AccountTableManager(app, store);
    }

    @Provides @Singleton HistoryStore provideStore(PreferencesManager store) {
        return new HistoryStore(store);
    }

}
