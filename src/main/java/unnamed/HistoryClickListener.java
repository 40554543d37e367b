/*
 * Opens the profile history screen from a drawer item. It closes the drawer first and passes the
 * item's key as the contribution type, plus the active account's username.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.features.profile.history.HistoryActivity;

import net.zenvora.jraw.legacy.RedditClient;

public class HistoryClickListener extends BaseItemClickListener {

    public HistoryClickListener(Context context, RedditClient client, Bus eventBus,
                                FirebaseAnalytics analytics, AccountTableManager accountManager,
                                MenuItem item) {
        super(context, client, eventBus, analytics, accountManager, item);
    }

    /**
     * Needs a current account. If getActiveAccount returns null, this throws before the activity
     * starts.
     */
    @Override
    public void onClick(View v) {
        eventBus.post(new CloseDrawerEvent());
        Intent intent = new Intent(context, HistoryActivity.class);
        // The key is one of the Profile section keys: comments, submitted, upvoted, downvoted or
        // hidden.
        intent.putExtra("public_contribution_type", item.getKey());
        intent.putExtra("username", accountManager.getActiveAccount().getUsername());
        context.startActivity(intent);
    }
}
