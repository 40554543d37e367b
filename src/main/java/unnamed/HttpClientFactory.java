package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApiHttpClient from AnalyticsModule; nothing is cached here.
 */
public final class HttpClientFactory implements Factory<ApiHttpClient> {
  private final AnalyticsModule module;

  public HttpClientFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ApiHttpClient get() {
    return provide();
  }

  public ApiHttpClient provide() {
    return provideInstance(module);
  }

  public static ApiHttpClient provideInstance(AnalyticsModule module) {
    return proxyProvideHttpClient(module);
  }

  public static HttpClientFactory create(AnalyticsModule module) {
    return new HttpClientFactory(module);
  }

  /**
   * A null client from provideHttpClient throws with the given message.
   */
  public static ApiHttpClient proxyProvideHttpClient(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
