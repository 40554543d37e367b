/*
 * Drives a three-page ViewPager for writing a reply: page 0 renders getInitialText as markdown,
 * page 1 is the editor with send and cancel, and page 2 is a live markdown preview.
 * instantiateItem sets shared view fields as each page is created. The editor's text watcher
 * writes to the preview and comment pages, so both must exist before any typing. Subclasses supply
 * the initial text and submit, and must re-enable the controls that onSendClicked disables.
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

/**
 * Pager with the text being replied to, the reply editor and a markdown preview of the reply.
 */
public abstract class ReplyPanelPagerAdapter extends PagerAdapter {

    Context context;
    RedditClient redditClient;
    Bus bus;

    private RelativeLayout commentContainer;
    private RelativeLayout previewContainer;
    /**
     * Package-visible so subclasses can re-enable them after a submit; they stay null until page 1
     * is instantiated.
     */
    Button sendButton;
    Button cancelButton;
    ProgressBar progressBar;
    private ScrollView commentScroll;
    private ScrollView previewScroll;
    protected EditText inputField;

    private View commentView;
    private View replyView;
    private View previewView;

    private String currentText = "";

    /**
     * A tab's ordinal is its page position, so getCount is 3 and position 1 is the editor.
     */
    public enum Tab {
        COMMENT("Comment", R.layout.reply_tab_comment),
        REPLY( "Reply", R.layout.reply_tab_reply),
        PREVIEW("Preview", R.layout.reply_tab_preview);

        private String title;
        private int layoutRes;

        Tab(String title, int layoutRes) {
            this.title = title;
            this.layoutRes = layoutRes;
        }

        public String getTitle() {
            return title;
        }

        public int getLayoutRes() {
            return layoutRes;
        }
    }

    public ReplyPanelPagerAdapter(Context context, RedditClient redditClient, Bus bus) {
        this.context = context;
        this.redditClient = redditClient;
        this.bus = bus;
    }

    /**
     * Called when send is clicked with non-empty text
     * @param text the text to submit
     */
    abstract void submit(String text);

    abstract String getInitialText();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The position indexes Tab.values(), so the switch cases must stay aligned with the enum
        // order.
        Tab tab = Tab.values()[position];
        switch (position) {
            case 0:
                MarkdownRenderer renderer = MarkdownParser.parse(
                        HtmlUtils.unescape(getInitialText()).toCharArray(),
                        bus
                );

                commentView = inflater.inflate(tab.getLayoutRes(), container, false);
                commentContainer = commentView.findViewById(R.id.comment_container);
                commentScroll = commentView.findViewById(R.id.comment_scroll);

                // If the editor page already exists, the comment page takes its measured height;
                // otherwise the editor case sets it later.
                if (replyView != null) {
                    commentScroll.getLayoutParams().height = replyView.getMeasuredHeight();
                }

                if (commentContainer.getChildAt(0) != null) {
                    commentContainer.removeViewAt(0);
                }
                // The rendered view goes in at index 0. render gets the container's grandparent
                // cast to LinearLayout, so comment_container must sit two levels inside one.
                commentContainer.addView(
                        renderer.render(
                                context,
                                18,
                                (LinearLayout) commentContainer.getParent().getParent()
                        ),
                        0
                );
                container.addView(commentView);

                commentContainer.invalidate();
                commentContainer.postInvalidate();
                commentContainer.forceLayout();

                // Asks the ViewPager to refresh its pages after the comment content has been
                // added.
                notifyDataSetChanged();

                return commentView;
            case 1:
                replyView = inflater.inflate(tab.getLayoutRes(), container, false);
                inputField = replyView.findViewById(R.id.reply_edittext);
                sendButton = replyView.findViewById(R.id.send_button);
                cancelButton = replyView.findViewById(R.id.cancel_button);
                progressBar = replyView.findViewById(R.id.progress);

                inputField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // after == 0 means the changed range is being replaced with nothing, as on
                        // deletion, so the old preview is removed before onTextChanged renders a
                        // new one.
                        if (after == 0 && previewContainer.getChildAt(0) != null) {
                            previewContainer.removeViewAt(0);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change reparses the whole text and resizes both side pages to the
                        // editor page's current height.
                        currentText = s.toString();
                        updatePreview();
                        previewScroll.getLayoutParams().height = replyView.getHeight();
                        commentScroll.getLayoutParams().height = replyView.getHeight();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSendClicked();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCancelClicked();
                    }
                });

                // Matches the check in page 0: whichever of the two pages is created second sets
                // the comment height from the editor's measured height.
                if (commentScroll != null) {
                    commentScroll.getLayoutParams().height = replyView.getMeasuredHeight();
                }

                container.addView(replyView);

                return replyView;
            case 2:
                previewView = inflater.inflate(tab.getLayoutRes(), container, false);
                previewContainer = previewView.findViewById(R.id.comment_preview_container);
                previewScroll = previewView.findViewById(R.id.preview_scroll);
                container.addView(previewView);
                return previewView;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return Tab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position){
        return Tab.values()[position].getTitle();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The container is cast to ViewPager, so this adapter must be attached to one.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Rebuilds the preview from currentText, replacing only the container's first child; unlike
     * page 0, it renders with no parent layout.
     */
    private void updatePreview() {
        MarkdownRenderer renderer = MarkdownParser.parse(
                HtmlUtils.unescape(currentText).toCharArray(),
                bus
        );

        if (previewContainer.getChildAt(0) != null) {
            previewContainer.removeViewAt(0);
        }
        previewContainer.addView(renderer.render(context, 18, null), 0);
    }

    /**
     * Setting the text to itself keeps only the selection start, so a selected range collapses to
     * a cursor; nothing happens before the editor page exists.
     */
    public void restoreSelection() {
        if (inputField != null) {
            int selectionStart = inputField.getSelectionStart();
            inputField.setText(inputField.getText());
            inputField.setSelection(selectionStart);
        }
    }

    public void onSendClicked() {
        String text = inputField.getText().toString().trim();

        // Whitespace-only input trims to empty and is not submitted; the controls stay usable.
        if (!text.isEmpty()) {
            // Disable controls
            sendButton.setEnabled(false);
            cancelButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            // submit receives the trimmed text, and the controls stay disabled until the subclass
            // re-enables them.
            submit(text);
        }
    }

    public void onCancelClicked() {
        bus.post(new CloseDialogEvent());
    }
}
