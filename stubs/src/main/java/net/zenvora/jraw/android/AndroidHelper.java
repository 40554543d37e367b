// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.android;

import java.util.UUID;
import net.zenvora.jraw.oauth.AccountHelper;

public final class AndroidHelper {
    private AndroidHelper() {
    }

    public static AccountHelper accountHelper(AppInfoProvider appInfo, UUID deviceId, SharedPreferencesTokenStore tokenStore) {
        return new AccountHelper(appInfo, deviceId, tokenStore);
    }
}
