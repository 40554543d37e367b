package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OkHttpClient from AnalyticsModule; nothing is cached here.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AnalyticsModule module;

  public HttpClientFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClient provide() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(AnalyticsModule module) {
    return proxyProvideHttpClient(module);
  }

  public static HttpClientFactory create(AnalyticsModule module) {
    return new HttpClientFactory(module);
  }

  /**
   * A null client from provideHttpClient throws with the given message.
   */
  public static OkHttpClient proxyProvideHttpClient(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
