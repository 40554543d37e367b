/*
 * Performs dependency injection centrally so screens do not inject themselves. init registers
 * activity lifecycle callbacks with the application. On each activity creation, handleActivity
 * injects the activity if it implements HasSupportFragmentInjector. For any FragmentActivity, it
 * also registers fragment callbacks that inject Injectable or InjectableHost fragments when they
 * attach, unless they are retained. init has to run before the first activity is created, or that
 * activity gets no callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Injects activities when they are created and, inside them, fragments marked Injectable or
 * InjectableHost when they are attached, so no screen has to inject itself.
 */
public final class AppBootstrap {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private AppBootstrap() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The callback fires from within the activity's super.onCreate, so injected fields
                // are set once that call returns.
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void handleActivity(Activity activity) {
        if (activity instanceof HasSupportFragmentInjector) {
            // Activities without a fragment injector are not injected here, but their fragments
            // can still be handled below.
            AndroidInjection.inject(activity);
        }
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        // The callbacks are registered as recursive, so fragments nested in child
                        // fragment managers get this callback too.
                        @Override
                        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                            // A retained fragment keeps what it was given at its first attach.
                            if ((f instanceof Injectable || f instanceof InjectableHost) && !f.getRetainInstance()) {
                                // The fragment's injector is found by looking through its parent
                                // fragments, then the activity, then the application.
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }
    }

}
