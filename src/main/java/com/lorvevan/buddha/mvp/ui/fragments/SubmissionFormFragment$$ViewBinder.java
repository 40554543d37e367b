/*
 * Copies the seventeen views of the post form into SubmissionFormFragment's fields and clears them
 * again. bind looks up each id in source through the finder and casts it to the type of the field
 * it is assigned to. unbind nulls exactly the same seventeen fields.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class SubmissionFormFragment$$ViewBinder<T extends SubmissionFormFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * If any id is missing from the layout, the required lookup fails, and the quoted description
   * names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four text fields. The fragment reads all four for both preview and submit, whichever
    // post type is shown.
    view = finder.findRequiredView(source, R.id.submission_subreddit, "field 'subredditEditText'");
    // castView takes its target type from the field, so a view of another class under this id
    // fails here rather than later.
    target.subredditEditText = finder.castView(view, R.id.submission_subreddit, "field 'subredditEditText'");
    view = finder.findRequiredView(source, R.id.submission_title, "field 'titleEditText'");
    target.titleEditText = finder.castView(view, R.id.submission_title, "field 'titleEditText'");
    view = finder.findRequiredView(source, R.id.submission_subtitle, "field 'subtitleEditText'");
    target.subtitleEditText = finder.castView(view, R.id.submission_subtitle, "field 'subtitleEditText'");
    view = finder.findRequiredView(source, R.id.link, "field 'linkEditText'");
    target.linkEditText = finder.castView(view, R.id.link, "field 'linkEditText'");
    // Nine formatting buttons, which are handed to the markdown toolbar together with the body
    // field in onCreateView.
    view = finder.findRequiredView(source, R.id.bold_button, "field 'boldButton'");
    target.boldButton = finder.castView(view, R.id.bold_button, "field 'boldButton'");
    view = finder.findRequiredView(source, R.id.italics_button, "field 'italicsButton'");
    target.italicsButton = finder.castView(view, R.id.italics_button, "field 'italicsButton'");
    view = finder.findRequiredView(source, R.id.strikethrough_button, "field 'strikethroughButton'");
    target.strikethroughButton = finder.castView(view, R.id.strikethrough_button, "field 'strikethroughButton'");
    view = finder.findRequiredView(source, R.id.superscript_button, "field 'superscriptButton'");
    target.superscriptButton = finder.castView(view, R.id.superscript_button, "field 'superscriptButton'");
    view = finder.findRequiredView(source, R.id.link_button, "field 'linkButton'");
    target.linkButton = finder.castView(view, R.id.link_button, "field 'linkButton'");
    view = finder.findRequiredView(source, R.id.quotes_button, "field 'quotesButton'");
    target.quotesButton = finder.castView(view, R.id.quotes_button, "field 'quotesButton'");
    view = finder.findRequiredView(source, R.id.code_button, "field 'codeButton'");
    target.codeButton = finder.castView(view, R.id.code_button, "field 'codeButton'");
    view = finder.findRequiredView(source, R.id.bullet_list_button, "field 'bulletListButton'");
    target.bulletListButton = finder.castView(view, R.id.bullet_list_button, "field 'bulletListButton'");
    view = finder.findRequiredView(source, R.id.number_list_button, "field 'numberListButton'");
    target.numberListButton = finder.castView(view, R.id.number_list_button, "field 'numberListButton'");
    // Two cards that switch between text mode and link mode when clicked.
    view = finder.findRequiredView(source, R.id.text_post_button, "field 'textPostButton'");
    target.textPostButton = finder.castView(view, R.id.text_post_button, "field 'textPostButton'");
    view = finder.findRequiredView(source, R.id.link_post_button, "field 'linkPostButton'");
    target.linkPostButton = finder.castView(view, R.id.link_post_button, "field 'linkPostButton'");
    // The two form containers; after either mode switch, exactly one of them is visible.
    view = finder.findRequiredView(source, R.id.text_post_form, "field 'textPostForm'");
    target.textPostForm = finder.castView(view, R.id.text_post_form, "field 'textPostForm'");
    view = finder.findRequiredView(source, R.id.link_post_form, "field 'linkPostForm'");
    target.linkPostForm = finder.castView(view, R.id.link_post_form, "field 'linkPostForm'");
  }

  /**
   * Must clear every field that bind sets and stay in step with it, so that none of the released
   * views stays referenced.
   */
  @Override public void unbind(T target) {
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
