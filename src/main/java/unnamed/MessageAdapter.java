/*
 * RecyclerView adapter over an in-memory list that starts with the thread's root message and then
 * its replies, in the order getReplies returns them. Each row inflates holder_message and shows
 * the author, a relative creation time and the unescaped body. addMessage appends to the end and
 * notifies only that one inserted position, so existing rows are not rebound.
 */
package unnamed;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevan.buddha.zlegacy.holders.MessageHolder;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Message;
import net.zenvora.jraw.legacy.models.PrivateMessage;

/**
 * Lists a private message thread: the first message, then its replies, oldest first.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
    private final List<Message> messages = new ArrayList<>();
    private final Activity activity;
    private final RedditClient redditClient;

    public MessageAdapter(Activity activity, RedditClient redditClient, Bus bus, PrivateMessage thread) {
        this.activity = activity;
        this.redditClient = redditClient;
        // The thread itself takes position 0, so reply n sits at position n + 1.
        messages.add(thread);
        messages.addAll(thread.getReplies());
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.holder_message, parent, false);
        return new MessageHolder(view, redditClient);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        Message message = messages.get(position);
        holder.username.setText(message.getAuthor());
        // A minimum resolution of 0 ms allows times as fine as seconds, such as '5 seconds ago'.
        holder.createdDate.setText(DateUtils.getRelativeTimeSpanString(message.getCreated().getTime(), System.currentTimeMillis(), 0L));
        holder.messageBody.setText(HtmlUtils.unescape(message.getBody()));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessage(Message message) {
        messages.add(message);
        // After the add, size() - 1 is the index of the new last row.
        notifyItemInserted(messages.size() - 1);
    }
}
