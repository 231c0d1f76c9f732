package app.di.secondary;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeatureModule {

    private FeatureModule() { }

    /**
     * Constant true, so the flag is always enabled here.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
