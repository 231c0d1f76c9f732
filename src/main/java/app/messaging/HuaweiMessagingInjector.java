/*
 * Contract a component implements to fill a HuaweiMessagingService's members.
 */
package app.messaging;

import com.alsaria.zap.service.HuaweiMessagingService;

public interface HuaweiMessagingInjector {
    void inject(HuaweiMessagingService huaweiMessagingService);
}
