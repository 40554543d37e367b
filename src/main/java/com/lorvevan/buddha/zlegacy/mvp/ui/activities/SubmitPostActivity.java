/*
 * Hosts the new-post form for a subreddit and closes itself with the created submission's id once
 * a post succeeds. onCreate reads the subreddit and any shared text from the launching intent and
 * adds the form fragment on first creation. While resumed, the activity listens on the bus for
 * PostSubmittedEvent, which sets the result and finishes, and for ErrorInfo, which is shown as a
 * toast.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NewPostPagerLegacyRiptideFragment;

import unnamed.ErrorInfo;
import androidx.fragment.app.FragmentTransaction;
import com.squareup.otto.Subscribe;
import unnamed.PostSubmittedEvent;

public class SubmitPostActivity extends BaseActivity
{




	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		layoutResId = R.layout.activity_main;
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		subredditName = intent.getStringExtra("subreddit");
		// EXTRA_TEXT is present when text is shared into the app; either extra is null when
		// missing and is passed on as is.
		postText = intent.getStringExtra(Intent.EXTRA_TEXT);
		// After a configuration change the fragment manager has restored the form already.
		if (savedInstanceState == null) {
			NewPostPagerLegacyRiptideFragment fragment = NewPostPagerLegacyRiptideFragment.newInstance(subredditName, postText);

			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.container, fragment);
			fragmentTransaction.commit();
		}

		if (savedInstanceState == null){
			logViewItemList(getClass().getSimpleName());
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_submit_post, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		if (id == R.id.action_settings)
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registered only between resume and pause, so bus events posted while paused do not reach
		// this activity.
		getBus().register(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		getBus().unregister(this);
	}


	@Subscribe
	public void openPost(PostSubmittedEvent event)
	{
		// A null submission is ignored and the form stays open.
		if (event.getSubmission() == null)
		{
			return;
		}
		Intent intent = new Intent();
		// The caller receives RESULT_OK with the new post's id under submission_id.
		intent.putExtra("submission_id", event.getSubmission().getId());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Subscribe
	public void showToast(ErrorInfo ei)
	{
		Toast toast = Toast.makeText(this, ei.getMessage(), ei.getDuration());
		toast.show();
	}

	private String subredditName;
	private String postText;



}
