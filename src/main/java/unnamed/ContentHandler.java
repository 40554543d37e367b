/*
 * Base for handlers that show a submission's content. open delegates to loadContent, which does
 * nothing unless a subclass overrides it. url is kept for subclasses.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import android.content.Context;

import net.zenvora.jraw.legacy.models.Submission;

public abstract class ContentHandler {
    protected String url;
    public ContentHandler(String url) {
        this.url = url;
    }

    public void loadContent(Context context, FragmentManager contentHost, Submission submission) {};

    public void open(Context context, FragmentManager fragmentManager, Submission submission) {
        loadContent(context, fragmentManager, submission);
    }
}
