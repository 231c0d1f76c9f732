package app.feature.viewmodel;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeatureFlagModule {
    private FeatureFlagModule() {}

    @Provides
    public static boolean provideFeatureEnabled() {
        return true;
    }
}
