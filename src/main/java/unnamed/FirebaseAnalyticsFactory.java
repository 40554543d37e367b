/*
 * Produces the FirebaseAnalytics binding by calling AppModule.provideFirebaseAnalytics with the
 * application. get() and provide() delegate to the static provideInstance, which resolves the
 * application from its provider on each call. It then calls proxyProvideFirebaseAnalytics, which
 * invokes the module and fails on a null result. The factory stores only the module and the
 * provider, both set in the constructor.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<BuddhaApplication> applicationProvider;

  public FirebaseAnalyticsFactory(AppModule module,
      Provider<BuddhaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provide();
  }

  public FirebaseAnalytics provide() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * Nothing is cached here, so every call reaches FirebaseAnalytics.getInstance through the module
   * again.
   */
  public static FirebaseAnalytics provideInstance(AppModule module,
      Provider<BuddhaApplication> applicationProvider) {
    return proxyProvideFirebaseAnalytics(module, applicationProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule module,
      Provider<BuddhaApplication> applicationProvider) {
    return new FirebaseAnalyticsFactory(module, applicationProvider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AppModule instance,
      BuddhaApplication application) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
