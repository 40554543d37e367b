/*
 * Produces the VideoApi binding by handing a Retrofit.Builder to NetworkModule.provideVideoApi.
 * Both get() and provide() pass through the static provideInstance, which resolves the builder
 * from builderProvider at that moment. The builder then goes to proxyProvideVideoApi, which
 * invokes the module and fails if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies VideoApi from NetworkModule, using a Retrofit builder resolved on every get().
 */
public final class ApiServiceFactory implements Factory<VideoApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public VideoApi get() {
    return provide();
  }

  public VideoApi provide() {
    return provideInstance(module, builderProvider);
  }

  public static VideoApi provideInstance(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return proxyProvideVideoApi(module, builderProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new ApiServiceFactory(module, builderProvider);
  }

  /**
   * Takes a builder that is already resolved, so a caller holding one can build the API without
   * going through a provider.
   */
  public static VideoApi proxyProvideVideoApi(NetworkModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNull(instance.provideVideoApi(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
