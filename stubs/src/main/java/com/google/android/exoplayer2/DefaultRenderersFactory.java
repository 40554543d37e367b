// Stand-in for ExoPlayer's DefaultRenderersFactory (not served by any registry): no renderers are built, nothing is played.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
