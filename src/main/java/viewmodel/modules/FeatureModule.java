package viewmodel.modules;

import dagger.Provides;

@dagger.Module
public final class FeatureModule {
    private FeatureModule() {
    }

    /**
     * Always provides true, so every injection of this boolean receives true.
     */
    @Provides
    public static boolean remoteConfig() {
        return true;
    }
}
