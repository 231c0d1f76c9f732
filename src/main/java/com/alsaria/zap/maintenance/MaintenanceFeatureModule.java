package com.alsaria.zap.maintenance;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module supplying an unqualified boolean binding.
 */
@Module
public final class MaintenanceFeatureModule {
    private MaintenanceFeatureModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Always true, so any consumer sees it switched on.
        return true;
    }
}
