// Stand-in for ExoPlayer's DefaultTrackSelector (not served by any registry): nothing is decoded, so there are no tracks to select.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
