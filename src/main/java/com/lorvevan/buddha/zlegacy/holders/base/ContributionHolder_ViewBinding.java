/*
 * Binds ContributionHolder's views. The card is required, while the two reveal views are looked up
 * with findViewById and stay null when the layout lacks them; unbind nulls all three and throws if
 * called twice.
 */
package com.lorvevan.buddha.zlegacy.holders.base;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class ContributionHolder_ViewBinding implements Unbinder {
  private ContributionHolder target;

  public ContributionHolder_ViewBinding(ContributionHolder target, View source) {
    this.target = target;

    // Fails with an exception naming cardView if card_view is missing.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.revealBackground = source.findViewById(R.id.reveal_background);
    target.reveal = source.findViewById(R.id.reveal_linear_layout);
  }

  @Override
  public void unbind() {
    ContributionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.revealBackground = null;
    target.reveal = null;
  }
}
