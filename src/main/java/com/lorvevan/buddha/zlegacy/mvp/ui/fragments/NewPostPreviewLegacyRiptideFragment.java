/*
 * Shows a read-only preview of a post being written, driven entirely by bus events. On each resume
 * it posts a PreviewReadyEvent. A PreviewRequestEvent fills in the subreddit, title and link and
 * renders the body as markdown into the first slot of subtitleWrapper, while a PostModeEvent
 * switches between the text-body card and the link card. Both handlers touch the bound views, so
 * they rely on events arriving only after onCreateView.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import unnamed.HtmlUtils;
import unnamed.InjectableFragment;
import unnamed.InjectableHost;
import unnamed.MarkdownParser;
import unnamed.MarkdownRenderer;
import unnamed.PostModeEvent;
import unnamed.PreviewReadyEvent;
import unnamed.PreviewRequestEvent;
import com.squareup.otto.Subscribe;

public class NewPostPreviewLegacyRiptideFragment extends InjectableFragment implements InjectableHost {

    @BindView(R.id.subtitle_card)
    CardView subtitleCard;

    @BindView(R.id.link_card)
    CardView linkCard;

    @BindView(R.id.tv_sub)
    TextView subreddit;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_link)
    TextView link;

    @BindView(R.id.subtitle_wrapper)
    RelativeLayout subtitleWrapper;

    public static NewPostPreviewLegacyRiptideFragment newInstance() {
        return new NewPostPreviewLegacyRiptideFragment();
    }

    public NewPostPreviewLegacyRiptideFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_post_preview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onResume() {
        super.onResume();

        // Posted on every resume, not only the first, so anything reacting to it gets a fresh
        // signal each time the preview page comes back.
        bus.post(new PreviewReadyEvent());
    }

    @Subscribe
    public void onSubmissionChanged(PreviewRequestEvent event) {
        subreddit.setText(event.getSubreddit());
        title.setText(event.getTitle());
        link.setText(event.getLink());

        // The body is HTML-unescaped before it reaches the markdown parser, and the parser also gets
        // the bus.
        char[] input = HtmlUtils.unescape(event.getBody()).toCharArray();
        MarkdownRenderer mdr = MarkdownParser.parse(input, bus);
        // replace the previously rendered body, if any
        if(subtitleWrapper.getChildAt(0) != null){
            subtitleWrapper.removeViewAt(0);
        }
        // Inserted at index 0 so the rendered body takes the slot the removal above cleared, ahead
        // of any other children of the wrapper.
        subtitleWrapper.addView(mdr.render(getActivity(), 18, null), 0);
    }

    @Subscribe
    public void onSubmissionTypeChanged(PostModeEvent event) {
        // Exactly one card is visible afterwards: text posts show the body card, and every other
        // mode shows the link card.
        if (event.isTextPost()) {
            subtitleCard.setVisibility(View.VISIBLE);
            linkCard.setVisibility(View.GONE);
        } else {
            linkCard.setVisibility(View.VISIBLE);
            subtitleCard.setVisibility(View.GONE);
        }
    }

}
