/*
 * Wraps one session with a tabs service. It holds the service, the callback that identifies this
 * session to the service, and the service's component name. mayLaunchUrl forwards a URL hint
 * together with the callback, and getBinder exposes the callback's binder as the session's
 * identity.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class CustomTabsSession {

    private final TabsCallback callback;

    private final TabsService service;

    private final ComponentName componentName;

    private final Object lock = new Object();

    CustomTabsSession(TabsService service, TabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    /**
     * A RemoteException from the service is caught and reported as false, so callers cannot tell a
     * failed call from a false reply.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        try {
            return service.mayLaunchUrl(callback, url, extras, otherLikelyBundles);
        } catch (RemoteException e) {
            return false;
        }
    }

    IBinder getBinder() {
        return callback.asBinder();
    }

    ComponentName getComponentName() {
        return componentName;
    }

}
