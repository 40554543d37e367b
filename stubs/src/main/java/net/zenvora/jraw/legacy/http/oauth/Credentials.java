// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.http.oauth;

import java.util.UUID;

public final class Credentials {
    final String clientId;
    final String redirectUrl;
    final UUID deviceId;

    private Credentials(String clientId, String redirectUrl, UUID deviceId) {
        this.clientId = clientId;
        this.redirectUrl = redirectUrl;
        this.deviceId = deviceId;
    }

    /** App-only sign-in with no user (the "installed client" grant). */
    public static Credentials userlessApp(String clientId, UUID deviceId) {
        return new Credentials(clientId, null, deviceId);
    }

    /** Sign-in of a user through the authorization page, which ends at redirectUrl. */
    public static Credentials installedApp(String clientId, String redirectUrl) {
        return new Credentials(clientId, redirectUrl, null);
    }

    boolean isUserless() {
        return deviceId != null;
    }
}
