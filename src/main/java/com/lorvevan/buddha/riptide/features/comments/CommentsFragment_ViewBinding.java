/*
 * ButterKnife binding that wires the fragment's comment button to target.comment, casting the
 * clicked view to FloatingActionButton. unbind removes the listener and drops both references, and
 * it may run only once.
 */
package com.lorvevan.buddha.riptide.features.comments;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevan.buddha.riptide.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  private View commentView;

  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source view; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.comment, "method 'comment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.comment(Utils.castParam(clickedView, "doClick", 0, "comment", 0, FloatingActionButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commentView.setOnClickListener(null);
    commentView = null;
  }
}
