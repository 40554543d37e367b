package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

/**
 * Copies the seventeen views found by id into the fragment's fields: four text inputs, nine
 * formatting buttons, and the two mode cards with their two forms. Every field assigned here is
 * nulled in unbind, so a field added to one list must be added to the other.
 */
public class NewPostLegacyRiptideFragment_ViewBinding implements Unbinder {
  private NewPostLegacyRiptideFragment target;

  public NewPostLegacyRiptideFragment_ViewBinding(NewPostLegacyRiptideFragment target,
      View source) {
    this.target = target;

    target.subredditEditText = Utils.findRequiredViewAsType(source, 2131296785, "field 'subredditEditText'", EditText.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, 2131296787, "field 'titleEditText'", EditText.class);
    target.subtitleEditText = Utils.findRequiredViewAsType(source, 2131296786, "field 'subtitleEditText'", EditText.class);
    target.linkEditText = Utils.findRequiredViewAsType(source, 2131296587, "field 'linkEditText'", EditText.class);
    target.boldButton = Utils.findRequiredViewAsType(source, 2131296356, "field 'boldButton'", FloatingActionButton.class);
    target.italicsButton = Utils.findRequiredViewAsType(source, 2131296568, "field 'italicsButton'", FloatingActionButton.class);
    target.strikethroughButton = Utils.findRequiredViewAsType(source, 2131296782, "field 'strikethroughButton'", FloatingActionButton.class);
    target.superscriptButton = Utils.findRequiredViewAsType(source, 2131296799, "field 'superscriptButton'", FloatingActionButton.class);
    target.linkButton = Utils.findRequiredViewAsType(source, 2131296588, "field 'linkButton'", FloatingActionButton.class);
    target.quotesButton = Utils.findRequiredViewAsType(source, 2131296698, "field 'quotesButton'", FloatingActionButton.class);
    target.codeButton = Utils.findRequiredViewAsType(source, 2131296398, "field 'codeButton'", FloatingActionButton.class);
    target.bulletListButton = Utils.findRequiredViewAsType(source, 2131296365, "field 'bulletListButton'", FloatingActionButton.class);
    target.numberListButton = Utils.findRequiredViewAsType(source, 2131296646, "field 'numberListButton'", FloatingActionButton.class);
    target.textPostButton = Utils.findRequiredViewAsType(source, 2131296829, "field 'textPostButton'", CardView.class);
    target.linkPostButton = Utils.findRequiredViewAsType(source, 2131296590, "field 'linkPostButton'", CardView.class);
    target.textPostForm = Utils.findRequiredViewAsType(source, 2131296830, "field 'textPostForm'", LinearLayout.class);
    target.linkPostForm = Utils.findRequiredViewAsType(source, 2131296591, "field 'linkPostForm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewPostLegacyRiptideFragment target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subredditEditText = null;
    target.titleEditText = null;
    target.subtitleEditText = null;
    target.linkEditText = null;
    target.boldButton = null;
    target.italicsButton = null;
    target.strikethroughButton = null;
    target.superscriptButton = null;
    target.linkButton = null;
    target.quotesButton = null;
    target.codeButton = null;
    target.bulletListButton = null;
    target.numberListButton = null;
    target.textPostButton = null;
    target.linkPostButton = null;
    target.textPostForm = null;
    target.linkPostForm = null;
  }
}
