// Stand-in for Google Mobile Ads (not served by any registry): the app shows no ads; initialize only remembers that it was called.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static volatile String applicationCode;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        MobileAds.applicationCode = applicationCode;
    }

    /** Whether initialize has been called in this process. */
    public static boolean isInitialized() {
        return applicationCode != null;
    }
}
