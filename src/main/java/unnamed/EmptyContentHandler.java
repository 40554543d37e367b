/*
 * Content handler whose loadContent does nothing; LinkResolver starts from it as its default. Its
 * url is the empty string, and the analytics argument is dropped.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.zenvora.jraw.legacy.models.Submission;

public class EmptyContentHandler extends ContentHandler {

    public EmptyContentHandler(FirebaseAnalytics analytics) {
        super("");
    }

    @Override
    public void loadContent(Context context, FragmentManager contentHost, Submission submission) {

    }
}
