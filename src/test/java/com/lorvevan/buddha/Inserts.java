/*
 * Registers itself on an adapter and keeps only the latest inserted range it was told about.
 */
package com.lorvevan.buddha;

import androidx.recyclerview.widget.RecyclerView;

/** The last range an adapter reported inserted. */
public final class Inserts extends RecyclerView.AdapterDataObserver {
  /**
   * Both stay -1 until the first insert is reported.
   */
  public int start = -1;
  public int count = -1;

  public static Inserts of(RecyclerView.Adapter<?> adapter) {
    Inserts inserts = new Inserts();
    adapter.registerAdapterDataObserver(inserts);
    return inserts;
  }

  @Override public void onItemRangeInserted(int start, int count) {
    this.start = start;
    this.count = count;
  }
}
