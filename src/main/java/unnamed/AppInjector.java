package unnamed;

import com.lorvevan.buddha.riptide.app.BuddhaApplication;

/**
 * Contract the application component exposes for filling BuddhaApplication fields.
 */
public interface AppInjector {

    /**
     Injects the application's dependencies into BuddhaApplication.
     */
    void inject(BuddhaApplication buddhaApplication);

}
