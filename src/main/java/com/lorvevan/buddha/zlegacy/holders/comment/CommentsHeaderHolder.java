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

/**
 * Header row above a comment list. The constructor tags itemView with this holder, so code holding
 * only the view can get the holder back.
 */
public class CommentsHeaderHolder extends NoOpViewHolder {

    @BindView(2131296907) public TextView votes;
    @BindView(2131296349) public TextView author;
    @BindView(2131296789) public TextView subreddit;
    @BindView(R.id.title) public TextView title;
    @BindView(2131296645) public TextView numComments;
    @BindView(2131296443) public TextView domain;
    @BindView(2131296850) public TextView timePosted;
    @BindView(2131296796) public RelativeLayout subtitleWrapper;

    private RedditClient redditClient;
    private Context context;
    private View view;

    public CommentsHeaderHolder(Context context, RedditClient reddit, View itemView) {
        super(itemView);
        this.context = context;
        this.view = itemView;
        this.redditClient = reddit;
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }

    /**
     * Shows the time relative to now in whole hours or more. For example, 90 minutes ago shows as
     * "1 hour ago". Joda reads a null created as the current instant.
     */
    public void updateTimePosted(Date created) {
        DateTime dateTime = new DateTime(created);
        dateTime.toLocalDateTime();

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
