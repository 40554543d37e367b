/*
 * Supplies SubmissionRepository objects. get() resolves a bus, a RedditClient and a
 * CommentTreeBuilder, in that order, and constructs a new repository from them on every call.
 * create and provideInstance are static, so other wiring code can build the factory or an instance
 * directly.
 */
package unnamed;

import com.squareup.otto.Bus;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class SubmissionRepositoryFactory implements Factory<SubmissionRepository> {
  private final Provider<Bus> busProvider;

  private final Provider<RedditClient> clientProvider;

  private final Provider<CommentTreeBuilder> commentStoreProvider;

  public SubmissionRepositoryFactory(
      Provider<Bus> busProvider,
      Provider<RedditClient> clientProvider,
      Provider<CommentTreeBuilder> commentStoreProvider) {
    this.busProvider = busProvider;
    this.clientProvider = clientProvider;
    this.commentStoreProvider = commentStoreProvider;
  }

  @Override
  public SubmissionRepository get() {
    return provideInstance(busProvider, clientProvider, commentStoreProvider);
  }

  public static SubmissionRepository provideInstance(
      Provider<Bus> busProvider,
      Provider<RedditClient> clientProvider,
      Provider<CommentTreeBuilder> commentStoreProvider) {
    // Each repository gets whatever CommentTreeBuilder the provider returns, so whether two
    // repositories share one comment index depends on that provider's scope.
    return new SubmissionRepository(
        busProvider.get(), clientProvider.get(), commentStoreProvider.get());
  }

  public static SubmissionRepositoryFactory create(
      Provider<Bus> busProvider,
      Provider<RedditClient> clientProvider,
      Provider<CommentTreeBuilder> commentStoreProvider) {
    return new SubmissionRepositoryFactory(busProvider, clientProvider, commentStoreProvider);
  }
}
