/*
 * Provides the app's threading primitives as singletons. AppRxSchedulers pairs the Android main
 * thread with database and io background schedulers. AppCoroutineDispatchers is built from those
 * same schedulers, so coroutine work and Rx work run on the same database and io schedulers.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import dagger.Provides;

import javax.inject.Singleton;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSchedulerKt;

@dagger.Module
public class CoroutineModule {


    @Provides
    @Singleton
    public AppRxSchedulers provideRxSchedulers(){
        return new AppRxSchedulers(AndroidSchedulers.mainThread(), BackgroundSchedulers.database(), BackgroundSchedulers.io());
    }

    @Provides
    @Singleton
    public AppCoroutineDispatchers provideCoroutineDispatchers(AppRxSchedulers schedulers) {
        // The main slot uses the coroutine main dispatcher rather than the Rx main scheduler; the
        // other two are adapters over the Rx schedulers.
        return new AppCoroutineDispatchers(Dispatchers.getMain(), RxSchedulerKt.asCoroutineDispatcher(schedulers.getDatabase()),
                RxSchedulerKt.asCoroutineDispatcher(schedulers.getIo()));
    }
}
