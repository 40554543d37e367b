/*
 * Opens a web link either in another app or in the in-app pager. The choice comes from the
 * "action_web_link" preference, read each time loadContent runs.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.zenvora.jraw.legacy.models.Submission;

public class WebLinkContentHandler extends ContentHandler {

    private String openMode = "0"; // "2" opens the link in an external app

    public WebLinkContentHandler(FirebaseAnalytics analytics, String url) {
        super(url);
    }

    @Override
    public void loadContent(Context context, FragmentManager contentHost, Submission submission) {
        openMode = PreferenceUtils.getString(context,"action_web_link", "0");
        // "0" maps to action 0, "1" to 1 and "2" to 3; any other value leaves -1, which, like 0
        // and 1, takes the in-app path.
        int action = -1;

        switch(openMode) {
            case "0":
                action = 0;
                break;
            case "1":
                action = 1;
                break;
            case "2":
                action = 3;
                break;
        }

        if(action == 3) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }

            // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // The fragment receives the raw preference string, not the mapped action number.
            PostPagerFragment fragment = PostPagerFragment.Companion.newInstance(submission, "WEB_LINK", "", openMode);
            FragmentTransaction contentTransaction = contentHost.beginTransaction();
            contentTransaction.replace(R.id.content_frame, fragment);
            contentTransaction.addToBackStack(null);
            contentTransaction.commit();
        }
    }
}
