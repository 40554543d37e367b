package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.squareup.otto.Bus;

import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.CommentNode;

/**
 * Posts a reply under a comment in the background, then reports the outcome on the bus (and asks
 * the reply dialog to close on success) before calling the overridable hooks on the main thread.
 */
public class SubmitCommentTask extends AsyncTask<Void, Void, Void> {
    protected Context context;
    protected RedditClient client;
    protected Bus bus;
    private Comment parent;
    private CommentNode parentNode;
    private CommentNode posted;
    private String markdown;
    private Exception error;

    public SubmitCommentTask(Context context, RedditClient client, Bus bus, Comment parent, String markdown) {
        this.context = context;
        this.client = client;
        this.bus = bus;
        this.parent = parent;
        this.markdown = markdown;
    }

    public SubmitCommentTask(Context context, RedditClient client, Bus bus, CommentNode parent, String markdown) {
        this(context, client, bus, parent.getComment(), markdown);
        this.parentNode = parent;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String fullName = new AccountManager(client).reply(parent, markdown).getFullName();
            // a reply from an open comment tree is grafted into it, so the screen can show it
            if (parentNode != null) {
                List<CommentNode> inserted = parentNode.insertComment(client, fullName);
                posted = inserted.isEmpty() ? null : inserted.get(0);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            error = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverResult(result);
    }

    protected void deliverResult(Void result) {
        if (error == null) {
            bus.post(new UserProfileCommentRepliedEvent(true, null));
            bus.post(new CloseDialogEvent());
            if (posted != null) {
                bus.post(new CommentReplyTarget(ThingType.COMMENT, posted));
            }
        } else {
            bus.post(new UserProfileCommentRepliedEvent(false, error.getMessage()));
        }
        onSubmitted(result);
    }

    protected void onSubmitted(Void result) {
    }
}
