/*
 * Adapts NetworkModule.provideHttpClient to Dagger's Factory. get() and provide() reach the static
 * proxyProvideHttpClient through provideInstance, and that method calls the module and fails if it
 * returns null. Only the module reference is kept, set once in the constructor.
 */
package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OkHttpClient from NetworkModule; nothing is cached here.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public HttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClient provide() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(NetworkModule module) {
    return proxyProvideHttpClient(module);
  }

  public static HttpClientFactory create(NetworkModule module) {
    return new HttpClientFactory(module);
  }

  /**
   * Every call reaches the module, so whether clients are shared depends on the module and the
   * component's scoping.
   */
  public static OkHttpClient proxyProvideHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
