/*
 * Empty injectable type with a no-argument constructor for injection.
 */
package unnamed;

import javax.inject.Inject;

public class Config {

    @Inject
    public Config() {
    }
}
