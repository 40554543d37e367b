/*
 * Wires a SubredditHolder's card and three TextViews to layout views by id and routes card taps to
 * the holder's onClick. bind throws with the quoted description if any view is missing; unbind
 * nulls the four fields but leaves the click listener attached to the card view.
 */
package com.lorvevan.buddha.holders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevan.buddha.R;

public class SubredditHolder$$ViewBinder<T extends SubredditHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_subreddit, "field 'subredditCardView' and method 'onClick'");
    target.subredditCardView = finder.castView(view, R.id.card_subreddit, "field 'subredditCardView'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass
    // after a handled click, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam checks that the clicked view is a CardView before passing it, since onClick
        // takes that type.
        target.onClick(
          finder.<CardView>castParam(p0, "doClick", 0, "onClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'subredditNameTextView'");
    target.subredditNameTextView = finder.castView(view, R.id.name, "field 'subredditNameTextView'");
    view = finder.findRequiredView(source, R.id.subscriber_count, "field 'subscriberCountTextView'");
    target.subscriberCountTextView = finder.castView(view, R.id.subscriber_count, "field 'subscriberCountTextView'");
    view = finder.findRequiredView(source, R.id.description, "field 'subredditDescriptionTextView'");
    target.subredditDescriptionTextView = finder.castView(view, R.id.description, "field 'subredditDescriptionTextView'");
  }

  @Override public void unbind(T target) {
    target.subredditCardView = null;
    target.subredditNameTextView = null;
    target.subscriberCountTextView = null;
    target.subredditDescriptionTextView = null;
  }
}
