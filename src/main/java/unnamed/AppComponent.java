/*
 * Declares the singleton-scoped root component, which assembles the app's object graph from the
 * listed modules, Android injection support included. It inherits inject(BuddhaApplication) from
 * AppInjector. It is obtained through builder(), and setApplication must supply the application
 * before build() so the graph can inject that instance.
 */
package unnamed;

import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        RedditModule.class,
        DatabaseModule.class,
        CoroutineModule.class,
        NetworkModule.class,
        SubscriptionModule.class,
        SavedPostsModule.class,
        ManageSubredditsModule.class,
        MailModule.class,
        HistoryModule.class,
})
public interface AppComponent extends AppInjector {
    static Builder builder() {
        return DaggerAppComponent.builder();
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder setApplication(BuddhaApplication app);

        AppComponent build();
    }
}
