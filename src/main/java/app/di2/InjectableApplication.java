/*
 * Owns the application's singleton Dagger component and injects the application into it once. An
 * ApplicationComponentManager holds a supplier that builds DaggerSingletonComponent with this
 * application as its context module, and generatedComponent() delegates to that manager.
 * onCreate() casts the component to ApplicationInjector and injects before the framework's
 * onCreate. The casts require the running instance to be a ZapApplication.
 */
package app.di2;

import android.app.Application;

import com.alsaria.zap.ZapApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableApplication extends Application
        implements GeneratedComponentManager {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerSingletonComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(InjectableApplication.this))
                                    .build();
                        }
                    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private boolean injected = false;

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before inject runs, so a repeated or re-entrant call skips injection
            // instead of injecting twice.
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((ZapApplication) UnsafeCasts.unsafeCast(InjectableApplication.this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first, so a subclass that calls super.onCreate() at the start of its own
        // onCreate already sees its injected fields set.
        injectIfNecessary();
        super.onCreate();
    }
}
