/*
 * Supplies the Context binding by asking AppModule.provideContext for it, given the application
 * from applicationProvider. get() and provide() go through provideInstance, which resolves the
 * application on each call. It then calls proxyProvideContext, which throws if the module returns
 * null. create() is the static way to construct the factory, which keeps only the module and the
 * provider.
 */
package unnamed;

import android.content.Context;

import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<BuddhaApplication> applicationProvider;

  public ApplicationContextFactory(AppModule module,
      Provider<BuddhaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provide();
  }

  public Context provide() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module,
      Provider<BuddhaApplication> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static ApplicationContextFactory create(AppModule module,
      Provider<BuddhaApplication> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  /**
   * Takes an application that is already resolved. With AppModule's implementation, the result is
   * that same application object.
   */
  public static Context proxyProvideContext(AppModule instance, BuddhaApplication application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
