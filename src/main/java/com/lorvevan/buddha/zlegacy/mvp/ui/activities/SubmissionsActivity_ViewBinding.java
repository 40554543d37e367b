/*
 * Binds the four @BindView fields of SubmissionsActivity to views found under a source view and
 * clears them again on unbind. The constructor fails through ButterKnife's required-view lookup if
 * an id is absent or its view has another type.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.views.BuddhaDraggableView;
import com.lorvevan.buddha.zlegacy.views.TouchImageView;

import butterknife.internal.Utils;

public class SubmissionsActivity_ViewBinding implements Unbinder {
  private SubmissionsActivity target;

  public SubmissionsActivity_ViewBinding(SubmissionsActivity target, View source) {
    this.target = target;

    target.imageQuickViewContainer = Utils.findRequiredViewAsType(source, R.id.imageQuickViewContainer, "field 'imageQuickViewContainer'", FrameLayout.class);
    target.quickImageView = Utils.findRequiredViewAsType(source, R.id.quickImageView, "field 'quickImageView'", TouchImageView.class);
    target.imageQuickViewProgress = Utils.findRequiredViewAsType(source, R.id.imageQuickViewProgress, "field 'imageQuickViewProgress'", ProgressBar.class);
    target.draggableView = Utils.findRequiredViewAsType(source, R.id.draggableView, "field 'draggableView'", BuddhaDraggableView.class);
  }

  @Override
  public void unbind() {
    SubmissionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of acting on a
    // released activity.
    this.target = null;

    target.imageQuickViewContainer = null;
    target.quickImageView = null;
    target.imageQuickViewProgress = null;
    target.draggableView = null;
  }
}
