package unnamed;

import android.os.Bundle;

import com.squareup.otto.Subscribe;

import com.lorvevan.buddha.zlegacy.features.comment.reply.dialog.QuickCommentDialog;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity;

/**
 * Reply dialog for a post: answers the submission the host SubmissionsActivity has selected.
 */
public class PostReplyDialog extends QuickCommentDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new NewReplyPanel(getActivity(), client, bus,
                ((SubmissionsActivity) getActivity()).getSelectedItem());
    }

    /** A posted reply or Cancel closes the dialog (Otto finds handlers on the class itself). */
    @Subscribe
    public void replyPosted(ReplyPostedEvent replyPostedEvent) {
        dismiss();
    }

    @Subscribe
    public void closeDialog(CloseDialogEvent closeDialogEvent) {
        dismiss();
    }
}
