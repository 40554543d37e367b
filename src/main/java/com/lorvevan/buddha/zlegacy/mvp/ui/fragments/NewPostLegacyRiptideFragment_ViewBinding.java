/*
 * Binds the seventeen views of the post form to the fields of a NewPostLegacyRiptideFragment and
 * clears them again. The constructor fills every field from the inflated layout. unbind then sets
 * each back to null, so the fragment no longer refers to those views while it lives on.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;
import com.lorvevan.buddha.R;

public class NewPostLegacyRiptideFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private NewPostLegacyRiptideFragment target;

  public NewPostLegacyRiptideFragment_ViewBinding(NewPostLegacyRiptideFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its type. A missing view or a view of another
    // type makes findRequiredViewAsType throw, with the quoted field name in the message. A layout
    // that lacks one of these ids therefore fails here rather than at first use.
    target.subredditEditText = Utils.findRequiredViewAsType(source, R.id.submission_subreddit, "field 'subredditEditText'", EditText.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.submission_title, "field 'titleEditText'", EditText.class);
    target.subtitleEditText = Utils.findRequiredViewAsType(source, R.id.submission_subtitle, "field 'subtitleEditText'", EditText.class);
    target.linkEditText = Utils.findRequiredViewAsType(source, R.id.link, "field 'linkEditText'", EditText.class);
    target.boldButton = Utils.findRequiredViewAsType(source, R.id.bold_button, "field 'boldButton'", FloatingActionButton.class);
    target.italicsButton = Utils.findRequiredViewAsType(source, R.id.italics_button, "field 'italicsButton'", FloatingActionButton.class);
    target.strikethroughButton = Utils.findRequiredViewAsType(source, R.id.strikethrough_button, "field 'strikethroughButton'", FloatingActionButton.class);
    target.superscriptButton = Utils.findRequiredViewAsType(source, R.id.superscript_button, "field 'superscriptButton'", FloatingActionButton.class);
    target.linkButton = Utils.findRequiredViewAsType(source, R.id.link_button, "field 'linkButton'", FloatingActionButton.class);
    target.quotesButton = Utils.findRequiredViewAsType(source, R.id.quotes_button, "field 'quotesButton'", FloatingActionButton.class);
    target.codeButton = Utils.findRequiredViewAsType(source, R.id.code_button, "field 'codeButton'", FloatingActionButton.class);
    target.bulletListButton = Utils.findRequiredViewAsType(source, R.id.bullet_list_button, "field 'bulletListButton'", FloatingActionButton.class);
    target.numberListButton = Utils.findRequiredViewAsType(source, R.id.number_list_button, "field 'numberListButton'", FloatingActionButton.class);
    target.textPostButton = Utils.findRequiredViewAsType(source, R.id.text_post_button, "field 'textPostButton'", CardView.class);
    target.linkPostButton = Utils.findRequiredViewAsType(source, R.id.link_post_button, "field 'linkPostButton'", CardView.class);
    target.textPostForm = Utils.findRequiredViewAsType(source, R.id.text_post_form, "field 'textPostForm'", LinearLayout.class);
    target.linkPostForm = Utils.findRequiredViewAsType(source, R.id.link_post_form, "field 'linkPostForm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewPostLegacyRiptideFragment target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These clears must stay in step with the constructor: any field set there but not cleared
    // here keeps a reference to its view after unbind.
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
