/*
 * Shows an image submission by replacing the content frame with a PostPagerFragment in "IMAGE"
 * mode and adding the change to the back stack.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.Context;

import net.zenvora.jraw.legacy.models.Submission;

public class ImageContentHandler extends ContentHandler {

    public ImageContentHandler(String url) {
        super(url);
    }

    @Override
    public void loadContent(Context context, FragmentManager contentHost, Submission submission) {
        // The stored url is not passed on; the fragment receives the whole submission.
        PostPagerFragment fragment = PostPagerFragment.Companion.newInstance(submission, "IMAGE");
        FragmentTransaction contentTransaction = contentHost.beginTransaction();
        contentTransaction.replace(R.id.content_frame, fragment);
        contentTransaction.addToBackStack(null);
        contentTransaction.commit();
    }
}
