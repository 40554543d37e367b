/*
 * Sets the injected client field of a CommentTreeBuilder from a RedditClient provider. It does so
 * per instance through inject, or directly through the static injectClient that the factory calls.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class CommentTreeBuilderMembersInjector implements MembersInjector<CommentTreeBuilder> {
  private Provider<RedditClient> clientProvider;

  public CommentTreeBuilderMembersInjector(Provider<RedditClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public void injectMembers(CommentTreeBuilder instance) {
    inject(instance);
  }

  public void inject(CommentTreeBuilder instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(CommentTreeBuilder instance, RedditClient client) {
    instance.client = client;
  }
}
