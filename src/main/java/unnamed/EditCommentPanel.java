/*
 * Reply panel for editing an existing comment: the comment page shows the current body, and submit
 * hands the node and new text to a SubmitCommentTask that AsyncTaskUtils runs off the main thread.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.view.View;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.CommentNode;

public class EditCommentPanel extends ReplyPanelPagerAdapter {
    private CommentNode commentNode;

    public EditCommentPanel(Context context, RedditClient redditClient, Bus bus,
                            CommentNode commentNode) {
        super(context, redditClient, bus);
        this.commentNode = commentNode;
    }

    @Override
    String getInitialText() {
        return commentNode.getComment().getBody();
    }

    @Override
    void submit(String text) {
        // The anonymous subclass re-enables the controls that onSendClicked disabled once
        // onSubmitted runs; the null checks cover a panel whose reply page was never instantiated.
        SubmitCommentTask task =
                new SubmitCommentTask(context, redditClient, bus, commentNode, text) {
                    @Override
                    protected void onSubmitted(Void results) {
                        super.onSubmitted(results);

                        // re-enable controls
                        if (sendButton != null) {
                            sendButton.setEnabled(true);
                        }
                        if (cancelButton != null) {
                            cancelButton.setEnabled(true);
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                };

        AsyncTaskUtils.executeAsync(task);
    }
}
