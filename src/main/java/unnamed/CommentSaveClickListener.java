package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Comment;

/**
 * The save icon of a comment's slide menu, as PostSaveClickListener is a post row's: it shows
 * whether the comment is saved, and a tap by a logged-in user saves or unsaves it.
 */
public class CommentSaveClickListener implements View.OnClickListener {

    private ImageView saveIcon;
    private RedditClient client;
    private Comment comment;
    private boolean saved;

    public CommentSaveClickListener(ImageView saveIcon, RedditClient client, Comment comment) {
        this.saveIcon = saveIcon;
        this.client = client;
        this.comment = comment;
        showSaved(saved = comment.isSaved());
    }

    @Override public void onClick(View v) {
        if (client.hasActiveUserContext()) {
            final boolean save = !saved;
            // The icon changes at once and goes back if the request fails.
            showSaved(saved = save);
            new AsyncTask<Void, Void, Boolean>() {
                @Override protected Boolean doInBackground(Void... params) {
                    try {
                        if (save) {
                            new AccountManager(client).save(comment);
                        } else {
                            new AccountManager(client).unsave(comment);
                        }
                        return true;
                    } catch (ApiException e) {
                        ErrorLogger.log(e);
                        return false;
                    }
                }

                @Override protected void onPostExecute(Boolean result) {
                    if (!result) {
                        showSaved(saved = !save);
                    }
                }
            }.execute();
        }
    }

    private void showSaved(boolean saved) {
        saveIcon.setImageResource(saved
                ? ThemeAttrs.getAttrResourceId(saveIcon.getContext(), R.attr.post_saved_icon, R.drawable.ic_floppy_black_24dp)
                : ThemeAttrs.getAttrResourceId(saveIcon.getContext(), R.attr.post_unsaved_icon, R.drawable.ic_floppy_outline_black_24dp));
    }
}
