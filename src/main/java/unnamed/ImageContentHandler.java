package unnamed;

import android.content.Context;

import net.zenvora.jraw.legacy.models.Submission;

public class ImageContentHandler extends ContentHandler {

    public ImageContentHandler(String url) {
        super(url);
    }

    /**
     * Replaces content_frame with an image pager and adds it to the back stack, so Back returns to
     * the previous screen.
     */
    @Override
    public void loadContent(Context context, ContentHost contentHost, Submission submission) {
        PostPagerFragment fragment = PostPagerFragment.companion.create(submission, "IMAGE");
        ContentTransaction contentTransaction = contentHost.beginTransaction();
        contentTransaction.replace(R.id.content_frame, fragment);
        contentTransaction.addToBackStack(null);
        contentTransaction.commit();
    }
}
