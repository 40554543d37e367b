// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.android;

public interface AppInfoProvider {
    String getClientId();

    String getRedirectUrl();
}
