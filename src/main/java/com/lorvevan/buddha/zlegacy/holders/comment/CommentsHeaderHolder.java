/*
 * View holder for the header row above a comment list, holding the post's title, author,
 * subreddit, vote count, comment count, domain and posting time. The constructor binds the views
 * through ButterKnife and tags the item view with the holder, so code that has only the view can
 * get the holder back with getTag. updateTimePosted turns a creation Date into relative text and
 * writes it into timePosted. Callers fill the other public TextViews directly.
 */
package com.lorvevan.buddha.zlegacy.holders.comment;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lorvevan.buddha.R;
import butterknife.ButterKnife;

import java.util.Date;

import net.zenvora.jraw.legacy.RedditClient;

import org.joda.time.DateTime;

import unnamed.NoOpViewHolder;

public class CommentsHeaderHolder extends NoOpViewHolder {

    @BindView(R.id.votes) public TextView votes;
    @BindView(R.id.author) public TextView author;
    @BindView(R.id.subreddit) public TextView subreddit;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.num_comments) public TextView numComments;
    @BindView(R.id.domain) public TextView domain;
    @BindView(R.id.time_posted) public TextView timePosted;
    @BindView(R.id.subtitle_wrapper) public RelativeLayout subtitleWrapper;

    private RedditClient redditClient;
    private Context context;
    private View view;

    public CommentsHeaderHolder(Context context, RedditClient reddit, View itemView) {
        super(itemView);
        this.context = context;
        this.view = itemView;
        this.redditClient = reddit;
        // Binding has to come after super so itemView is set up. It must finish before any caller
        // touches the public view fields, which are null until then.
        ButterKnife.bind(this, itemView);
        // The holder stored as the view's tag is what a caller gets back from itemView.getTag().
        itemView.setTag(this);
    }

    /**
     * created must be non-null for the DateTime conversion to give a real instant.
     */
    public void updateTimePosted(Date created) {
        DateTime dateTime = new DateTime(created);
        dateTime.toLocalDateTime();

        // HOUR_IN_MILLIS is the minimum resolution, so the text never counts in minutes or
        // seconds. For example, a post 3 h 20 min old reads as 3 hours ago, and one older than a
        // day is counted in days.
        final CharSequence timePostedText = DateUtils.getRelativeTimeSpanString(
                dateTime.getMillis(),
                DateTime.now().getMillis(),
                DateUtils.HOUR_IN_MILLIS);
        timePosted.setText(timePostedText);
    }

    public RelativeLayout getSubtitleWrapper() {
        return subtitleWrapper;
    }
}
