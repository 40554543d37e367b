/*
 * Opens the mail screen from a drawer item after posting a CloseDrawerEvent, passing the item's
 * key as the mail type.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.features.profile.mail.MailActivity;

import net.zenvora.jraw.legacy.RedditClient;

public class MailActivityClickListener extends BaseItemClickListener {

    public MailActivityClickListener(Context context, RedditClient client, Bus eventBus,
                                     FirebaseAnalytics analytics, AccountTableManager accountManager,
                                     MenuItem item) {
        super(context, client, eventBus, analytics, accountManager, item);
    }

    @Override
    public void onClick(View v) {
        eventBus.post(new CloseDrawerEvent());
        Intent intent = new Intent(context, MailActivity.class);
        // Mail section keys are unread, inbox, messages and sent, and the screen receives the key
        // string as is.
        intent.putExtra("mail_type", item.getKey());
        context.startActivity(intent);
    }
}
