/*
 * Registers itself for connectivity broadcasts and remembers the last known connection state, so
 * that a sign-in starts only on a change from disconnected to connected. start must run first,
 * because it seeds that state and registers the receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Signs the reddit client in again (the default account, else as the app) when the network comes
 * back after being lost.
 */
@Singleton
public class ConnectionAuthWatcher extends BroadcastReceiver {

    private final Context context;
    private final AuthManager authManager;
    private boolean connected;

    @Inject
    public ConnectionAuthWatcher(Context context, AuthManager authManager) {
        this.context = context;
        this.authManager = authManager;
    }

    public void start() {
        connected = NetworkChecker.isConnected(context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast is compared with the stored state, so repeated connected broadcasts do
        // nothing.
        boolean nowConnected = NetworkChecker.isConnected(this.context);
        if (nowConnected && !connected) {
            authManager.loginDefaultAccount();
        }
        connected = nowConnected;
    }

}
