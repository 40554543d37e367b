/*
 * Opens Imgur content by kind. Only ALBUM has a case; it puts a PostPagerFragment in
 * "IMGUR"/"ALBUM" mode into the content frame and adds the change to the back stack.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.zenvora.jraw.legacy.models.Submission;

public class ImgurContentHandler extends ContentHandler {

    private ImgurKind kind;

    public ImgurContentHandler(FirebaseAnalytics analytics, ImgurKind kind, String url) {
        super(url);
        this.kind = kind;
    }

    @Override
    public void loadContent(Context context, FragmentManager contentHost, Submission submission) {
        // GALLERY and LINK match no case and leave the screen unchanged. A null kind throws
        // NullPointerException at this switch.
        switch (kind) {
            case ALBUM:
                PostPagerFragment fragment = PostPagerFragment.Companion.newInstance(submission, "IMGUR", "ALBUM");
                FragmentTransaction contentTransaction = contentHost.beginTransaction();
                contentTransaction.replace(R.id.content_frame, fragment);
                contentTransaction.addToBackStack(null);
                contentTransaction.commit();
                break;
        }
    }

    public enum ImgurKind {
        ALBUM, GALLERY, LINK
    }
}
