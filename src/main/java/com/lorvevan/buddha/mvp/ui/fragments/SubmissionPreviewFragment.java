/*
 * Shows a live preview of a post being written, driven by events on the bus that comes from
 * BaseFragment. On resume it posts PreviewReadyEvent. A PreviewRequestEvent then supplies the
 * subreddit, title, link and body text. The body is cleaned, parsed into a Subtitle and rendered
 * as a view at the front of subtitleWrapper. A PostTypeChangedEvent swaps which of the two cards
 * is visible.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.fragment.BaseFragment;

import unnamed.PreviewReadyEvent;
import unnamed.PostTypeChangedEvent;
import unnamed.PreviewRequestEvent;
import com.squareup.otto.Subscribe;
import unnamed.TextCleaner;
import unnamed.SubtitleParser;
import unnamed.Subtitle;

public class SubmissionPreviewFragment extends BaseFragment{


    @Bind(R.id.subreddit)
    TextView subreddit;

    @Bind(R.id.submission_title)
    TextView title;

    @Bind(R.id.link)
    TextView link;

    @Bind(R.id.subtitle_wrapper)
    RelativeLayout subtitleWrapper;

    @Bind(R.id.subtitle_card)
    CardView subtitleCard;

    @Bind(R.id.link_card)
    CardView linkCard;


    public static SubmissionPreviewFragment newInstance(){

        return new SubmissionPreviewFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submission_preview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on each resume rather than once, so the ready signal repeats every time the
        // fragment returns to the foreground.
        bus.post(new PreviewReadyEvent());
    }

    @Subscribe
    public void onSubmissionChanged(PreviewRequestEvent e) {

        subreddit.setText(e.getSubreddit());
        title.setText(e.getTitle());
        link.setText(e.getLink());

        CharSequence rawSubmissionText = e.getText();

        String cleanedSubmissionText = TextCleaner.clean(rawSubmissionText);

        // The parser takes a char array, so the cleaned String is converted before parsing.
        Subtitle subtitle = SubtitleParser.parse(cleanedSubmissionText.toCharArray());

        // remove old text view
        if (subtitleWrapper.getChildAt(0) != null) {
            // Only index 0 is removed, matching the single view inserted at index 0 below; any
            // other children of the wrapper stay in place.
            subtitleWrapper.removeViewAt(0);
        }

        // A new view is built for every event instead of updating the old one, which is why the
        // previous view is removed first.
        View subtitleView = subtitle.createView(getActivity(), 18, null);

        // add new text view
        subtitleWrapper.addView(subtitleView, 0);

    }

    @Subscribe
    public void onSubmissionTypeChanged(PostTypeChangedEvent e) {

        // Self posts show the text card and hide the link card, and any other type does the
        // reverse, so after each event exactly one of the two cards is visible.
        if (e.isSelfPost()) {
            subtitleCard.setVisibility(View.VISIBLE);
            linkCard.setVisibility(View.GONE);


        } else {
            linkCard.setVisibility(View.VISIBLE);
            subtitleCard.setVisibility(View.GONE);

        }

    }

}
