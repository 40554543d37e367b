/*
 * Toggles the saved state of the post in a PostViewHolder through a SaveToggleTask, keeping the
 * slide menu's saved indicator in step and reverting it if the task reports failure.
 */
package unnamed;

import android.view.View;

import com.lorvevan.buddha.zlegacy.helpers.PostSlideMenuHelper;
import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;

import net.zenvora.jraw.legacy.RedditClient;

public class PostSaveClickListener implements View.OnClickListener {

    private RedditClient client;
    private PostViewHolder holder;
    private PostSlideMenuHelper slideMenu;

    public PostSaveClickListener(PostSlideMenuHelper slideMenu, RedditClient client, PostViewHolder holder) {
        this.client = client;
        this.holder = holder;
        this.slideMenu = slideMenu;
    }

    @Override public void onClick(View v) {
        // Without an active user context the click is ignored and no message is shown.
        if(client.hasActiveUserContext()) {
            new SaveToggleTask(client, holder) {
                // The menu changes at once, before the request runs, and the choice depends on
                // holder.isSaved().
                @Override protected void onPreExecute() {
                    if(holder.isSaved()) {
                        slideMenu.showUnsaved();
                    } else {
                        slideMenu.showSaved();
                    }
                }
                @Override protected void onPostExecute(Boolean result) {
                    // A false result redraws the menu to match holder.isSaved(). A true result
                    // keeps what onPreExecute drew.
                    if(!result) {
                        if(holder.isSaved()) {
                            slideMenu.showSaved();
                        } else {
                            if(!holder.isSaved()) slideMenu.showUnsaved();
                        }
                    }
                }
            }.execute();
        }
    }

}
