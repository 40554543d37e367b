/*
 * An empty Dagger module for the saved-posts screen.
 */
package unnamed

import dagger.Module

@Module
internal abstract class SavedPostsModule {
}
