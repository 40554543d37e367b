// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.oauth;

import java.util.UUID;
import net.zenvora.jraw.android.AppInfoProvider;
import net.zenvora.jraw.android.SharedPreferencesTokenStore;

/** Which account the app acts as: userless, or a user whose tokens are in the token store. */
public class AccountHelper {
    private final AppInfoProvider appInfo;
    private final UUID deviceId;
    private final SharedPreferencesTokenStore tokenStore;
    private String currentUser;

    public AccountHelper(AppInfoProvider appInfo, UUID deviceId, SharedPreferencesTokenStore tokenStore) {
        this.appInfo = appInfo;
        this.deviceId = deviceId;
        this.tokenStore = tokenStore;
    }

    public StatefulAuthHelper switchToNewUser() {
        return new StatefulAuthHelper(appInfo.getRedirectUrl(), tokenStore);
    }

    public void switchToUserless() {
        currentUser = null;
    }

    /** Fails when the token store has no tokens for that user. */
    public void switchToUser(String username) {
        if (tokenStore.fetchLatest(username) == null && tokenStore.fetchRefreshToken(username) == null) {
            throw new IllegalStateException("no tokens stored for " + username);
        }
        currentUser = username;
    }
}
