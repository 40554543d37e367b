/*
 * Base of the drawer item click listeners. It holds what a handler needs: the context, reddit
 * client, Otto bus, analytics, account manager and the item it belongs to. All of these are passed
 * once through the constructor, and subclasses supply onClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Click listener of an item inside a drawer section.
 */
public abstract class BaseItemClickListener implements View.OnClickListener {

    protected Context context;
    protected RedditClient client;
    protected Bus eventBus;
    protected FirebaseAnalytics analytics;
    protected AccountTableManager accountManager;
    /**
     * This is the item this listener was created for, so each drawer item gets its own listener
     * instance.
     */
    protected MenuItem item;

    public BaseItemClickListener(Context context, RedditClient client, Bus eventBus,
                                 FirebaseAnalytics analytics, AccountTableManager accountManager,
                                 MenuItem item) {
        this.context = context;
        this.client = client;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.accountManager = accountManager;
        this.item = item;
    }
}
