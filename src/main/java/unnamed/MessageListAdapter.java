/*
 * RecyclerView adapter for inbox messages that shows each one as a ViewPager-based card.
 * getItemViewType maps comment messages to 1 and all others to 2, createMessageHolder inflates the
 * matching layout and holder, and bindMessageHolder fills it with the sender, the rendered body or
 * subject and date, and a read or unread style. Each holder it creates also adds a scroll listener
 * to the message_list RecyclerView in the hosting activity.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.holders.base.MessageHolder;
import com.lorvevan.buddha.zlegacy.holders.message.CommentReplyHolder;
import com.lorvevan.buddha.zlegacy.holders.message.PrivateMessageHolder;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.CommentMessage;
import net.zenvora.jraw.legacy.models.Message;
import net.zenvora.jraw.legacy.models.PrivateMessage;

public class MessageListAdapter extends RecyclerView.Adapter {
    /**
     * Positions in the RecyclerView are indexes into this list.
     */
    private List<Message> messages = new ArrayList<>();
    private RedditClient redditClient;
    private Bus bus;
    private Context context;

    public MessageListAdapter(Context context, RedditClient redditClient, Bus bus) {
        this.context = context;
        this.redditClient = redditClient;
        this.bus = bus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createMessageHolder(container, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        bindMessageHolder(messageHolder, position);
    }

    public MessageHolder createMessageHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Each holder gets its own pager adapter, which is set on the inner header_view_pager.
        SubmissionPagerAdapter pagerAdapter = new SubmissionPagerAdapter();
        MessageHolder holder = null;

        // Inflate the layout for the view type and create the matching holder
        // (1: comment reply, 2: private message)
        switch (viewType) {
            case 1: {
                ViewPager pager = (ViewPager) inflater.inflate(R.layout.viewpager_comment_reply, container, false);
                ((ViewPager) pager.findViewById(R.id.header_view_pager)).setAdapter(pagerAdapter);

                // Message pagers fill the parent's width.
                pager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                pager.requestLayout();
                // Adds one more scroll listener to the activity's list each time a holder is
                // created.
                resetPagerOnScroll(pager);
                holder = new CommentReplyHolder(pager, bus, context, redditClient, this, viewType);
                break;
            }
            case 2: {
                ViewPager pager = (ViewPager) inflater.inflate(R.layout.viewpager_private_message, container, false);
                ((ViewPager) pager.findViewById(R.id.header_view_pager)).setAdapter(pagerAdapter);

                pager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                pager.requestLayout();
                resetPagerOnScroll(pager);
                holder = new PrivateMessageHolder(pager, bus, context, redditClient, this, viewType);
                break;
            }
        }

        return holder;
    }

    public void bindMessageHolder(MessageHolder holder, int position) {
        Message message = messages.get(position);

        // RecyclerView only binds a holder to positions of the view type it was created with, and
        // the holders receive that view type in their constructors, so codes 1 and 2 here line up
        // with the casts below.
        switch (holder.getMessagePosition()) {
            case 1: {
                CommentMessage commentMessage = (CommentMessage) message;
                CommentReplyHolder commentReplyHolder = (CommentReplyHolder) holder;
                String body = HtmlUtils.unescape(message.getBody());
                MarkdownRenderer markdownRenderer = MarkdownParser.parse(body.toCharArray(), bus);

                commentReplyHolder.setMessage(commentMessage);
                commentReplyHolder.sender.setText(MessageUtils.getMessageSender(redditClient, commentMessage));
                // Replacing child 0 keeps a single rendered body in the wrapper when the holder is
                // rebound.
                if (commentReplyHolder.commentWrapper.getChildAt(0) != null)
                    commentReplyHolder.commentWrapper.removeViewAt(0);
                commentReplyHolder.commentWrapper.addView(markdownRenderer.render(commentReplyHolder.commentWrapper.getContext(), 14, commentReplyHolder.commentWrapper), 0);

                if (!commentMessage.isRead())
                    commentReplyHolder.applyUnreadStyle();
                else
                    commentReplyHolder.applyReadStyle();
                break;
            }
            case 2: {
                PrivateMessage privateMessage = (PrivateMessage) message;
                PrivateMessageHolder privateMessageHolder = (PrivateMessageHolder) holder;

                privateMessageHolder.setMessage(privateMessage);
                privateMessageHolder.sender.setText(MessageUtils.getMessageSender(redditClient, privateMessage));
                privateMessageHolder.messageSubject.setText(privateMessage.getSubject());

                // Formats the creation time relative to now, for example "5 minutes ago", with a
                // minimum resolution of 0 milliseconds.
                CharSequence strDate = DateUtils.getRelativeTimeSpanString(privateMessage.getCreated().getTime(), System.currentTimeMillis(), 0L);
                privateMessageHolder.createdDate.setText(strDate);

                // A private message is styled as unread if it is unread itself or if any of its
                // children are unseen.
                if (!privateMessage.isRead() || privateMessage.hasUnseenChildren())
                    privateMessageHolder.applyUnreadStyle();
                else
                    privateMessageHolder.applyReadStyle();

                // The tag uses the bound position, for example "card_message_summary_3" for
                // position 3, so it changes whenever the holder is rebound to another position.
                TransitionUtils.tagView(privateMessageHolder.cardView, "card_message_summary_" + position);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).isComment()
            ? 1
            : 2;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public int indexOfMessage(Message message) {
        return messages.indexOf(message);
    }

    public void clearMessages() {
        // The size is read before clearing so the removed range covers the old items.
        int size = messages.size();
        messages.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addMessages(List<Message> newMessages) {
        messages.addAll(newMessages);

        // The first branch runs only when the list and newMessages are both empty, and it notifies
        // a range of 0. Otherwise, for example, 4 existing messages plus 3 new ones give the range
        // (4, 3).
        if (messages.size() == 0)
            notifyItemRangeInserted(0, messages.size());
        else
            notifyItemRangeInserted(messages.size() - newMessages.size(), newMessages.size());
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void resetPagerOnScroll(final ViewPager pager) {
        // The pager's context must be an AppCompatActivity or the cast throws. If message_list
        // exists, a listener moves this pager back to page 0 on every scroll event; nothing here
        // removes it.
        AppCompatActivity act = (AppCompatActivity) pager.getContext();
        RecyclerView messageList = act.findViewById(R.id.message_list);
        if (messageList != null) {
            messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    pager.setCurrentItem(0, true);
                }
            });
        }
    }

    public void setMessage(int index, Message msg) {
        // Replaces the list entry without notifying the RecyclerView.
        messages.set(index, msg);
    }

    public void removeMessage(int index) {
        messages.remove(index);
        notifyItemRemoved(index);
    }
}
