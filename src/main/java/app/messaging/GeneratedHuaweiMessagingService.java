/*
 * Base Huawei HMS push service that lazily creates a single Hilt ServiceComponentManager and
 * injects its members through that component on the first onCreate, before HmsMessageService's own
 * onCreate. Double-checked locking on componentLock guards creation. injectIfNeeded treats the
 * component as a HuaweiMessagingInjector and this as a HuaweiMessagingService, so the subclass
 * must be a HuaweiMessagingService.
 */
package app.messaging;

import com.huawei.hms.push.HmsMessageService;
import com.alsaria.zap.service.HuaweiMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedHuaweiMessagingService extends HmsMessageService implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile makes the unsynchronized read in componentManager safe to publish across threads.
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
                // Rechecked under the lock so only one manager is ever created.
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
            // Marked before injecting, so a throwing inject leaves the flag true and injection is
            // skipped afterwards.
            this.injected = true;
            ((HuaweiMessagingInjector) generatedComponent()).inject((HuaweiMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
