/*
 * Extends ContributionHolder's binding for a MessageHolder. The super constructor binds the card
 * and reveal views first. This one then binds the sender, date and unread indicator and routes
 * debounced mark-read clicks to fireMarkReadRequest. unbind clears this level's fields and
 * listener, then calls super.unbind for the rest.
 */
package com.lorvevan.buddha.zlegacy.holders.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageHolder_ViewBinding extends ContributionHolder_ViewBinding {
  /**
   * Its own reference to the holder, since the parent's field is private; each level checks and
   * clears its own.
   */
  private MessageHolder target;

  private View markReadActionView;

  public MessageHolder_ViewBinding(final MessageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.readIndicator = Utils.findRequiredViewAsType(source, R.id.unread_indicator, "field 'readIndicator'", ImageView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", TextView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
    View markReadAction;
    markReadAction = Utils.findRequiredView(source, R.id.mark_read_action, "field 'markReadAction' and method 'fireMarkReadRequest'");
    target.markReadAction = Utils.castView(markReadAction, R.id.mark_read_action, "field 'markReadAction'", ImageView.class);
    this.markReadActionView = markReadAction;
    markReadAction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fireMarkReadRequest();
      }
    });
  }

  @Override
  public void unbind() {
    MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readIndicator = null;
    target.createdDate = null;
    target.sender = null;
    target.markReadAction = null;

    markReadActionView.setOnClickListener(null);
    markReadActionView = null;

    // Called last so the parent still runs its own check and clears the card and reveal fields.
    super.unbind();
  }
}
