/*
 * Header row of a comments list, showing a post's votes, author, subreddit, title, subtitle,
 * comment count, domain and posting time as text. The constructor binds the TextViews and stores
 * this holder as the view's tag, so it can be fetched from the view later. Each setter then writes
 * one field, with the time shown relative to now.
 */
package com.lorvevan.buddha.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import net.zenvora.jraw.RedditClient;

import org.joda.time.DateTime;

public class CommentsHeaderHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.votes)		 	 TextView votes;
	@Bind(R.id.author)		 	 TextView author;
	@Bind(R.id.subreddit)		TextView subreddit;
	@Bind(R.id.title)		 	 TextView title;
	@Bind(R.id.subtitle)		 TextView subtitle;
	@Bind(R.id.num_comments) TextView numComments;
	@Bind(R.id.domain)		 TextView domain;
	@Bind(R.id.time_posted)	 TextView timePosted;

	private View itemView;
	private RedditClient client;
	private Context context;

	public CommentsHeaderHolder(Context context, RedditClient client, View view) {
		super(view);
		this.context = context;
		this.itemView = view;
		this.client = client;
		ButterKnife.bind(this, view);
		view.setTag(this);
	}

	public void setVotes(String votes) {
		this.votes.setText(votes);
	}

	public void setTimePosted(Date date) {
		DateTime dateTime = new DateTime(date);
		dateTime.toLocalDateTime();
		DateFormat dtFormat = DateFormat.getTimeInstance();
		dtFormat.setTimeZone(TimeZone.getDefault());

		long millis = dateTime.getMillis();
		// Shows the gap between the post time and now as relative text with hours as the finest
		// unit. A gap of less than an hour is still reported in hours, not minutes.
		timePosted.setText(DateUtils.getRelativeTimeSpanString(millis, DateTime.now().getMillis(), DateUtils.HOUR_IN_MILLIS));
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public void setSubtitle(String subtitle) {
		this.subtitle.setText(subtitle);
	}

	public void setSubreddit(String subreddit) {
		this.subreddit.setText(subreddit);
	}

	public void setNumComments(String numComments) {
		this.numComments.setText(numComments);
	}

	public void setDomain(String domain) {
		this.domain.setText(domain);
	}

	public void setAuthor(String author) {
		this.author.setText(author);
	}
}
