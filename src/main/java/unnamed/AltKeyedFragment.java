package unnamed;

import android.os.Bundle;

import com.lorvevan.buddha.zlegacy.features.comment.reply.dialog.QuickCommentDialog;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity;

/**
 * Reply dialog for a post: answers the submission the host SubmissionsActivity has selected.
 */
public class AltKeyedFragment extends QuickCommentDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new NewReplyPanel(getActivity(), redditClient, settings,
                ((SubmissionsActivity) getActivity()).getSelectedItem());
    }
}
