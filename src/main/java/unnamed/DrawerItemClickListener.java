/*
 * Handles taps on plain drawer sections by their title. It always posts a CloseDrawerEvent, then
 * starts the activity for "Front Page", "Saved", "My Subreddits" or "Preferences". Any other title
 * only closes the drawer.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.profile.saved.SavedPostsActivity;
import com.lorvevan.buddha.riptide.features.profile.subreddits.ManageSubredditsActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.PreferenceActivity;

public class DrawerItemClickListener implements View.OnClickListener {

    private Context context;
    private Bus eventBus;
    private MenuSection item;

    public DrawerItemClickListener(Context context, Bus eventBus,
                                   MenuSection item) {
        this.context = context;
        this.eventBus = eventBus;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Posted before the switch so that every tap closes the drawer, even for titles with no
        // action.
        eventBus.post(new CloseDrawerEvent());
        // These cases match the exact titles built by NavigationDrawerController, so renaming a
        // section there needs the same change here.
        switch (item.getTitle()) {
            case "Front Page":
                eventBus.post(new OpenSubredditEvent(""));
                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TOP clears the activities above an existing MainActivity in the task
                // instead of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "Saved":
                Intent savedIntent = new Intent(context, SavedPostsActivity.class);
                context.startActivity(savedIntent);
                break;
            case "My Subreddits":
                Intent subredditIntent = new Intent(context, ManageSubredditsActivity.class);
                context.startActivity(subredditIntent);
                break;
            case "Preferences":
                Intent prefsIntent = new Intent(context, PreferenceActivity.class);
                context.startActivity(prefsIntent);
                break;
        }
    }
}
