/*
 * Dagger MembersInjector for HuaweiMessagingService: injectMembers takes a BrazeUserGateway from
 * its provider and passes it to the service's setBrazeService. The static injectBrazeTracker does
 * the same assignment for a caller that already holds a gateway.
 */
package app.messaging;

import com.alsaria.zap.analytics.services.braze.BrazeUserGateway;
import com.alsaria.zap.service.HuaweiMessagingService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HuaweiMessagingServiceInjector implements MembersInjector<HuaweiMessagingService> {
    private final Provider<BrazeUserGateway> brazeUserGatewayProvider;

    public HuaweiMessagingServiceInjector(Provider<BrazeUserGateway> brazeUserGatewayProvider) {
        this.brazeUserGatewayProvider = brazeUserGatewayProvider;
    }

    @Override
    public void injectMembers(HuaweiMessagingService instance) {
        // get() is called on every injection, so sharing of the gateway depends on the provider's
        // scope.
        injectBrazeTracker(instance, brazeUserGatewayProvider.get());
    }

    public static void injectBrazeTracker(HuaweiMessagingService huaweiMessagingService, BrazeUserGateway brazeUserGateway) {
        huaweiMessagingService.setBrazeService(brazeUserGateway);
    }
}
