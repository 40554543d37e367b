/*
 * Declares a Dagger module with no bindings, so it adds nothing to the graph.
 */
package unnamed

import dagger.Module

@Module
abstract class HistoryModule {

}
