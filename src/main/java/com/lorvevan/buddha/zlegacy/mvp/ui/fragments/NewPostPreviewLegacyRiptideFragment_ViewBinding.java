/*
 * Binds the preview fragment's six @BindView fields to views in its inflated layout and clears
 * them again on unbind. Each lookup matches an id to a field and checks the view's type; a missing
 * or mismatched view fails with the field name given in the quoted string. unbind nulls all six
 * fields, so the fragment no longer holds those views.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class NewPostPreviewLegacyRiptideFragment_ViewBinding implements Unbinder {
  private NewPostPreviewLegacyRiptideFragment target;

  public NewPostPreviewLegacyRiptideFragment_ViewBinding(NewPostPreviewLegacyRiptideFragment target, View source) {
    this.target = target;

    target.subreddit = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'subreddit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'link'", TextView.class);
    target.subtitleWrapper = Utils.findRequiredViewAsType(source, R.id.subtitle_wrapper, "field 'subtitleWrapper'", RelativeLayout.class);
    target.subtitleCard = Utils.findRequiredViewAsType(source, R.id.subtitle_card, "field 'subtitleCard'", CardView.class);
    target.linkCard = Utils.findRequiredViewAsType(source, R.id.link_card, "field 'linkCard'", CardView.class);
  }

  @Override
  public void unbind() {
    NewPostPreviewLegacyRiptideFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subreddit = null;
    target.title = null;
    target.link = null;
    target.subtitleWrapper = null;
    target.subtitleCard = null;
    target.linkCard = null;
  }
}
