package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava schedulers for background work: one thread for the database, a pool for io.
 */
public final class BackgroundSchedulers {

    private BackgroundSchedulers() {
    }

    public static Scheduler database() {
        return Schedulers.single();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

}
