// Stand-in for ExoPlayer's DefaultLoadControl (not served by any registry): nothing is buffered, so it has no settings.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
