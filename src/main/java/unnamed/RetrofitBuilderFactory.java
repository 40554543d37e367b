/*
 * Produces the Retrofit.Builder binding by passing an OkHttpClient to
 * NetworkModule.provideRetrofitBuilder. get() and provide() call the static provideInstance, which
 * resolves the client from clientProvider and hands it to proxyProvideRetrofitBuilder. That method
 * invokes the module and fails on a null result. Instances come from the constructor or from
 * create().
 */
package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a Retrofit.Builder configured with the OkHttpClient resolved on every get().
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitBuilderFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provide();
  }

  public Retrofit.Builder provide() {
    return provideInstance(module, clientProvider);
  }

  public static Retrofit.Builder provideInstance(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return proxyProvideRetrofitBuilder(module, clientProvider.get());
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitBuilderFactory(module, clientProvider);
  }

  /**
   * Accepts a client that is already resolved, so a caller holding one bypasses the provider.
   */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
