/*
 * Copies the insert-URL dialog's display text field, URL field and OK button from the inflated
 * view into the target's fields and sends OK clicks to its onClick; unbind clears the fields.
 */
package com.lorvevan.buddha.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevan.buddha.R;

public class InsertUrlDialog$$ViewBinder<T extends InsertUrlDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.display_text, "field 'displayText'");
    target.displayText = finder.<EditText>castView(view, R.id.display_text, "field 'displayText'");
    view = finder.findRequiredView(source, R.id.url, "field 'url'");
    target.url = finder.<EditText>castView(view, R.id.url, "field 'url'");
    // findRequiredView throws, naming this description, if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onClick'");
    target.okButton = finder.<Button>castView(view, R.id.button_ok, "field 'okButton'");
    // The debouncing listener ignores rapid repeat clicks; castParam hands the clicked view to
    // onClick as a Button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
          finder.<Button>castParam(p0, "doClick", 0, "onClick", 0)
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.displayText = null;
    target.url = null;
    target.okButton = null;
  }
}
