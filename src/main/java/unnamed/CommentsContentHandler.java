/*
 * Shows a submission's comments by putting a new CommentsFragment in the content frame, recorded
 * on the back stack.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.features.comments.CommentsFragment;

import net.zenvora.jraw.legacy.models.Submission;

public class CommentsContentHandler extends ContentHandler {

    public CommentsContentHandler(FirebaseAnalytics analytics, String url) {
        // The analytics argument is not kept; only the url reaches the base class.
        super(url);
    }

    @Override
    public void loadContent(Context context, FragmentManager contentHost, Submission submission) {
        CommentsFragment commentsFragment = CommentsFragment.Companion.newInstance(submission);
        FragmentTransaction contentTransaction = contentHost.beginTransaction();
        contentTransaction.replace(R.id.content_frame, commentsFragment);
        // Putting the replace on the back stack lets Back undo it and restore the fragment that
        // was shown before.
        contentTransaction.addToBackStack(null);

        contentTransaction.commit();
    }
}
