/*
 * Declares an empty abstract Dagger module that currently contributes no bindings.
 */
package unnamed

import dagger.Module

@Module
abstract class MailModule {

}
