package unnamed;

import android.os.Bundle;

import com.squareup.otto.Subscribe;

import com.lorvevan.buddha.zlegacy.features.comment.reply.dialog.QuickCommentDialog;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity;

/**
 * Reply dialog for a comment: answers the comment node the host SubmissionsActivity has selected.
 */
public class CommentReplyDialog extends QuickCommentDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new EditCommentPanel(getActivity(), client, bus,
                ((SubmissionsActivity) getActivity()).getSelectedCommentNode());
    }

    /** Cancel, or the reply's SubmitCommentTask once it is posted, closes the dialog. */
    @Subscribe
    public void closeDialog(CloseDialogEvent closeDialogEvent) {
        dismiss();
    }
}
