/*
 * Contract a component implements to fill a GoogleMessagingService's members.
 */
package app.messaging;

import com.alsaria.zap.service.GoogleMessagingService;

public interface GoogleMessagingInjector {
    void inject(GoogleMessagingService googleMessagingService);
}
