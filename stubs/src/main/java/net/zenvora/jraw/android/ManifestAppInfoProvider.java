// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the client id and redirect URL from the manifest's meta-data
 * (net.zenvora.jraw.android.CLIENT_ID, net.zenvora.jraw.android.REDIRECT_URL), else uses the
 * values the app's own code passes.
 */
public class ManifestAppInfoProvider implements AppInfoProvider {
    private final Context context;

    public ManifestAppInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getClientId() {
        return metaData("net.zenvora.jraw.android.CLIENT_ID", "YOUR_REDDIT_CLIENT_ID");
    }

    @Override
    public String getRedirectUrl() {
        return metaData("net.zenvora.jraw.android.REDIRECT_URL", "http://127.0.0.1:65010/authorize_callback");
    }

    private String metaData(String key, String fallback) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta != null && meta.getString(key) != null ? meta.getString(key) : fallback;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return fallback;
        }
    }
}
