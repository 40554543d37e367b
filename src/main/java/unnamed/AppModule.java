/*
 * Provides application-wide singletons derived from the BuddhaApplication instance bound into the
 * component: the analytics instance, the app's Resources, an Otto event bus, and the application
 * itself as Context. It also brings in the bindings of AppBindingsModule.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = AppBindingsModule.class)
public class AppModule {

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(BuddhaApplication application) {
        return FirebaseAnalytics.getInstance(application);
    }

    @Provides
    @Singleton
    Resources provideResources(BuddhaApplication buddhaApplication) {
        return buddhaApplication.getResources();
    }

    @Provides
    @Singleton
    Bus provideEventBus() {
        return new Bus();
    }

    /**
     * Returns the application object itself, so every injected Context is the application rather
     * than an activity.
     */
    @Provides
    @Singleton
    Context provideContext(BuddhaApplication application) {
        return application;
    }


}
