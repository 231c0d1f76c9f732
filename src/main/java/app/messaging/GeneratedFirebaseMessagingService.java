/*
 * Base Firebase messaging service that builds one Hilt ServiceComponentManager per instance and
 * uses it to inject dependencies once, just before the superclass's onCreate runs.
 * componentManager() creates the manager lazily under double-checked locking, and
 * generatedComponent() delegates to it. injectIfNeeded() casts the component to
 * GoogleMessagingInjector and this to GoogleMessagingService, so the concrete subclass must be a
 * GoogleMessagingService or the cast throws.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.alsaria.zap.service.GoogleMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first null check sees a fully built manager that another thread
     * published.
     */
    private volatile ServiceComponentManager generatedComponentManager;

    private boolean injected = false;

    @Override // injection.GeneratedComponentHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject runs, so if inject throws, injection is not retried on
            // a later call.
            this.injected = true;
            ((GoogleMessagingInjector) generatedComponent()).inject((GoogleMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        // Runs before super.onCreate so injected members are already set when the superclass
        // starts.
        injectIfNeeded();
        super.onCreate();
    }
}
