/*
 * Dagger MembersInjector for GoogleMessagingService that pulls five dependencies from providers
 * and stores them on the service. The static inject methods do each assignment alone.
 * featureManager and workerManager are written as fields directly, and the other three go through
 * setters. Names don't match targets: injectConfig sets the AppSharedPreference, and
 * injectSettingsManager stores the WorkSyncScheduler into workerManager.
 */
package app.messaging;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway;
import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.manager.WorkSyncScheduler;
import com.alsaria.zap.service.GoogleMessagingService;

import dagger.MembersInjector;

import javax.inject.Provider;

import prefs.AppSharedPreference;

public final class MessagingServiceInjector implements MembersInjector<GoogleMessagingService> {
    private final Provider<FeatureManager> featureManagerProvider;
    private final Provider<AnalyticManager> analyticManagerProvider;
    private final Provider<AppSharedPreference> appSharedPreferenceProvider;
    private final Provider<BrazeUserGateway> brazeUserGatewayProvider;
    private final Provider<WorkSyncScheduler> workSyncSchedulerProvider;

    public MessagingServiceInjector(Provider<FeatureManager> featureManagerProvider,
            Provider<AnalyticManager> analyticManagerProvider,
            Provider<AppSharedPreference> appSharedPreferenceProvider,
            Provider<BrazeUserGateway> brazeUserGatewayProvider,
            Provider<WorkSyncScheduler> workSyncSchedulerProvider) {
        this.featureManagerProvider = featureManagerProvider;
        this.analyticManagerProvider = analyticManagerProvider;
        this.appSharedPreferenceProvider = appSharedPreferenceProvider;
        this.brazeUserGatewayProvider = brazeUserGatewayProvider;
        this.workSyncSchedulerProvider = workSyncSchedulerProvider;
    }

    @Override
    public void injectMembers(GoogleMessagingService instance) {
        // Each provider is resolved just before its assignment, in this order. If one get()
        // throws, the members set before it stay set and the rest stay unset.
        injectFeatureManager(instance, featureManagerProvider.get());
        injectAnalyticManager(instance, analyticManagerProvider.get());
        injectConfig(instance, appSharedPreferenceProvider.get());
        injectBrazeTracker(instance, brazeUserGatewayProvider.get());
        injectSettingsManager(instance, workSyncSchedulerProvider.get());
    }

    public static void injectFeatureManager(GoogleMessagingService googleMessagingService, FeatureManager featureManager) {
        // A direct field write from another package, so featureManager must stay public on
        // GoogleMessagingService.
        googleMessagingService.featureManager = featureManager;
    }

    public static void injectAnalyticManager(GoogleMessagingService googleMessagingService, AnalyticManager analyticManager) {
        googleMessagingService.setAnalyticManager(analyticManager);
    }

    public static void injectConfig(GoogleMessagingService googleMessagingService, AppSharedPreference appSharedPreference) {
        googleMessagingService.setAppSharedPreference(appSharedPreference);
    }

    public static void injectBrazeTracker(GoogleMessagingService googleMessagingService, BrazeUserGateway brazeUserGateway) {
        googleMessagingService.setBrazeService(brazeUserGateway);
    }

    public static void injectSettingsManager(GoogleMessagingService googleMessagingService, WorkSyncScheduler workSyncScheduler) {
        // Also a direct public field write. Renaming or hiding workerManager breaks this injector.
        googleMessagingService.workerManager = workSyncScheduler;
    }
}
