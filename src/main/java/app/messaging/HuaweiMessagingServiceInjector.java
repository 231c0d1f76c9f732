package app.messaging;

import com.alsaria.zap.analytics.services.braze.BrazeUserGateway;
import com.alsaria.zap.service.HuaweiMessagingService;

import dagger.MembersInjector;

/**
 * The only dependency written here is the BrazeUserGateway, passed to setBrazeService.
 */
public final class HuaweiMessagingServiceInjector implements MembersInjector<HuaweiMessagingService> {
    public static void injectBrazeTracker(HuaweiMessagingService huaweiMessagingService, BrazeUserGateway brazeUserGateway) {
        huaweiMessagingService.setBrazeService(brazeUserGateway);
    }
}
