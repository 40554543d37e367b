package unnamed;

import android.os.SystemClock;

public class TimeUtils {

    /**
     * Whether less than a second has passed since lastTimeMillis, a SystemClock.elapsedRealtime()
     * value; 0 stands for no earlier time.
     */
    public static boolean isWithinSecond(long lastTimeMillis) {
        return lastTimeMillis > 0 && SystemClock.elapsedRealtime() - lastTimeMillis < 1000;
    }
}
