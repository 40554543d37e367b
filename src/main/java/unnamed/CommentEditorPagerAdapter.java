/*
 * Drives a three-page editor for replying to a comment. Page 0 renders the comment's own body as
 * markdown, page 1 holds the text field and the send and cancel buttons, and page 2 shows a live
 * markdown preview of the typed text. Each page is built in instantiateItem and keeps its views in
 * fields, so the edit page's listeners write into views that pages 0 and 2 created. Submitting
 * runs a SubmitCommentTask. The page count and titles come from ReplyPanelPagerAdapter.Tab.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import com.squareup.otto.Bus;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Comment;

public class CommentEditorPagerAdapter extends PagerAdapter {

    private Context context;
    private RedditClient client;
    private Bus bus;
    private Comment comment;

    private ProgressBar progressBar;
    private EditText commentEdit;
    private Button submitButton, cancelButton;
    private String markdownText = "";
    private View editPage, previewPage, replyPage;
    private RelativeLayout previewLayout;
    private ScrollView previewScroll;
    private RelativeLayout previewPageLayout;
    private ScrollView previewPageScroll;

    public CommentEditorPagerAdapter(Context context, RedditClient client, Bus bus, Comment comment) {
        this.context = context;
        this.client = client;
        this.bus = bus;
        this.comment = comment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The position indexes the Tab enum to get the layout resource, so it must stay within
        // Tab.values(); the switch handles only positions 0 to 2 and returns null for any other.
        ReplyPanelPagerAdapter.Tab tab = ReplyPanelPagerAdapter.Tab.values()[position];
        View v = null;

        switch (position) {
            case 0:
                String html = HtmlUtils.unescape(comment.getBody());

                MarkdownRenderer renderer = MarkdownParser.parse(html.toCharArray(), bus);
                previewPage = inflater.inflate(tab.getLayoutRes(), container, false);
                previewLayout = (RelativeLayout) previewPage.findViewById(R.id.comment_content_container);
                previewScroll = (ScrollView) previewPage.findViewById(R.id.comment_preview_scroll);
                // If the edit page already exists, the preview scroll takes its measured height;
                // otherwise case 1 sets this height when the edit page is created.
                if (editPage != null) {
                    previewScroll.getLayoutParams().height = editPage.getMeasuredHeight();
                }
                // Index 0 of the container holds the rendered markdown, so the old rendering is
                // removed before the new one is inserted at 0, leaving only one.
                if (previewLayout.getChildAt(0) != null) {
                    previewLayout.removeViewAt(0);
                }
                // The content container's grandparent is passed to render and must be a
                // LinearLayout, or the cast throws.
                previewLayout.addView(renderer.render(context, 18, (LinearLayout) previewLayout.getParent().getParent()), 0);

                container.addView(previewPage);
                previewLayout.invalidate();
                previewLayout.postInvalidate();
                previewLayout.forceLayout();
                notifyDataSetChanged();

                v = previewPage;

                break;
            case 1:
                editPage = inflater.inflate(tab.getLayoutRes(), container, false);
                commentEdit = (EditText) editPage.findViewById(R.id.reply_edittext);
                submitButton = (Button) editPage.findViewById(R.id.send_button);
                cancelButton = (Button) editPage.findViewById(R.id.cancel_button);
                progressBar = (ProgressBar) editPage.findViewById(R.id.progress);
                commentEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // after is 0 when characters are deleted without replacement, as with a
                        // backspace; the preview page's index-0 rendering is dropped before
                        // onTextChanged renders the new text.
                        if (after == 0) {
                            if (previewPageLayout.getChildAt(0) != null) {
                                previewPageLayout.removeViewAt(0);
                            }
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change copies the full text and re-renders the preview, then sizes
                        // both preview scrolls to the edit page's current height. This relies on
                        // pages 0 and 2 existing before typing starts, since previewScroll and
                        // previewPageScroll come from them.
                        markdownText = s.toString();
                        updatePreview();

                        previewPageScroll.getLayoutParams().height = editPage.getHeight();
                        previewScroll.getLayoutParams().height = editPage.getHeight();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitComment();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDiscard();
                    }
                });

                // If page 0 was built first, its preview scroll is sized here from the edit page;
                // this mirrors the check in case 0.
                if (previewScroll != null) {
                    previewScroll.getLayoutParams().height = editPage.getMeasuredHeight();
                }
                container.addView(editPage);
                v = editPage;
                break;
            case 2:
                replyPage = inflater.inflate(tab.getLayoutRes(), container, false);
                previewPageLayout = (RelativeLayout) replyPage.findViewById(R.id.reply_page_content_container);
                previewPageScroll = (ScrollView) replyPage.findViewById(R.id.preview_scroll);
                container.addView(replyPage);
                v = replyPage;
                break;
        }

        return v;
    }

    /**
     * Posts a CloseDialogEvent, and whichever bus subscriber handles that event does the closing.
     */
    public void onDiscard() {
        bus.post(new CloseDialogEvent());
    }

    /**
     * Unescapes HTML entities in the typed text, parses the result into a renderer, and swaps the
     * preview page's index-0 child for the new rendering; unlike page 0, it passes null to render.
     */
    private void updatePreview() {
        MarkdownRenderer renderer =
                MarkdownParser.parse(HtmlUtils.unescape(markdownText).toCharArray(),
                        bus);
        if (previewPageLayout.getChildAt(0) != null) {
            previewPageLayout.removeViewAt(0);
        }
        previewPageLayout.addView(renderer.render(context, 18, null), 0);
    }


    /**
     * Disables both buttons and shows progress while sending. With empty text no task runs and the
     * buttons stay usable.
     */
    public void submitComment() {

        String markDownTxt = commentEdit.getText().toString();

        if (!markDownTxt.isEmpty()) {
            submitButton.setEnabled(false);
            cancelButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            // The anonymous subclass overrides deliverResult to re-enable both buttons and hide
            // the progress bar after the superclass delivery has run.
            AsyncTaskUtils.executeAsync(new SubmitCommentTask(context,
                    client,
                    bus,
                    comment,
                    markDownTxt) {
                @Override
                protected void deliverResult(Void result) {
                    super.deliverResult(result);
                    if (submitButton != null) {
                        submitButton.setEnabled(true);
                    }
                    if (cancelButton != null) {
                        cancelButton.setEnabled(true);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                }
            });
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the page's own View, so an identity comparison matches a page to its
        // view.
        return view == object;
    }

    @Override
    public int getCount() {
        return ReplyPanelPagerAdapter.Tab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ReplyPanelPagerAdapter.Tab.values()[position].getTitle();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * setText resets the cursor, so the selection start is saved first and reapplied after the
     * field's own text is assigned back to it.
     */
    public void restoreSelection() {
        if (commentEdit != null) {
            int selection = commentEdit.getSelectionStart();
            commentEdit.setText(commentEdit.getText());
            commentEdit.setSelection(selection);

        }
    }


}
