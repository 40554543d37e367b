// Stand-in for ExoPlayer's DefaultDataSourceFactory (not served by any registry): no data is read, so it holds nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
