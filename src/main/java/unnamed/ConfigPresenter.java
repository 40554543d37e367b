/*
 * Presenter holding a Config, set by both constructor and field injection.
 */
package unnamed;

import javax.inject.Inject;

public class ConfigPresenter extends BasePresenter<Object> {

    @Inject
    Config config;

    @Inject
    public ConfigPresenter(Config config) {
        this.config = config;
    }
}
