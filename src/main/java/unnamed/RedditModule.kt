/*
 * Dagger module that wires the reddit stack as singletons: app info comes from the manifest,
 * tokens from shared preferences, and both feed the AccountHelper. The RedditClient provider also
 * starts the default-account login, and because the AuthManager provider needs the client, that
 * login is already under way when the injected AuthManager is built.
 */
package unnamed

import com.lorvevan.buddha.riptide.app.BuddhaApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import java.util.UUID
import net.zenvora.jraw.android.AndroidHelper
import net.zenvora.jraw.android.AppInfoProvider
import net.zenvora.jraw.android.ManifestAppInfoProvider
import net.zenvora.jraw.android.SharedPreferencesTokenStore
import net.zenvora.jraw.legacy.RedditClient
import net.zenvora.jraw.legacy.http.UserAgent
import net.zenvora.jraw.oauth.AccountHelper

@Module
class RedditModule {

    @Provides
    @Singleton
    fun provideAppInfoProvider(app: BuddhaApplication): AppInfoProvider {
        return ManifestAppInfoProvider(app)
    }

    @Provides
    @Singleton
    fun provideTokenStore(app: BuddhaApplication): SharedPreferencesTokenStore {
        // Saved tokens are loaded once here, before any consumer receives the store.
        return SharedPreferencesTokenStore(app).apply {
            load()

            // Auto-persist any changes
            autoPersist = true
        }
    }

    @Provides
    @Singleton
    fun provideAccountHelper(
        appInfoProvider: AppInfoProvider,
        tokenStore: SharedPreferencesTokenStore
    ): AccountHelper {

        // A fresh random UUID is drawn per call; as a singleton this happens once per component.
        return AndroidHelper.accountHelper(
            appInfoProvider, UUID.randomUUID(), tokenStore
        )
    }

    @Provides
    @Singleton
    fun provideRedditClient(
        provideDispatchers: AppCoroutineDispatchers,
        app: BuddhaApplication,
        accountHelper: AccountHelper,
        tokenStore: SharedPreferencesTokenStore,
        accountTableManager: AccountTableManager
    ): RedditClient {
        // The user agent is fixed here rather than taken from the AppInfoProvider.
        val reddit = RedditClient(UserAgent.of("android:com.lorvevan.buddha:v2.6.3 by example_user"))

        // The default account login starts before the client is returned. This AuthManager is a
        // separate instance from the one that provideAuthManager returns.
        AuthManager(provideDispatchers, app, reddit, accountHelper, tokenStore, accountTableManager).loginDefaultAccount()

        return reddit
    }

    @Provides
    @Singleton
    fun provideAuthManager(
        provideDispatchers: AppCoroutineDispatchers,
        app: BuddhaApplication,
        reddit: RedditClient,
        accountHelper: AccountHelper,
        tokenStore: SharedPreferencesTokenStore,
        accountTableManager: AccountTableManager
    ): AuthManager {
        // Shares the same client, account helper and token store as the instance that started the
        // login.
        return AuthManager(provideDispatchers, app, reddit, accountHelper, tokenStore, accountTableManager)
    }
}
