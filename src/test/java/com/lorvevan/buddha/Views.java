package com.lorvevan.buddha;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Reads what a screen shows: lays its lists out at a size, so they bind their rows, and walks its views. */
public final class Views {
  private Views() {}

  public static <T extends View> T laidOut(T view, int width, int height) {
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
    return view;
  }

  /** The first view of this type under root (root included, depth first) that passes the test, or null. */
  public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
    if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type, test);
        if (found != null) return found;
      }
    }
    return null;
  }

  public static TextView withText(View root, String text) {
    return find(root, TextView.class, t -> text.contentEquals(t.getText()));
  }

  /** The texts of every TextView under v, in order. */
  public static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (v instanceof TextView) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    }
    return out;
  }

  /** What a user's pull on the list does: runs the layout's refresh listener. */
  public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
  }

  /** The same texts joined, each followed by a newline. */
  public static String allText(View view) {
    StringBuilder b = new StringBuilder();
    for (String text : texts(view)) b.append(text).append('\n');
    return b.toString();
  }
}
