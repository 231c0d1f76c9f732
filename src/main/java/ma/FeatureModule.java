/*
 * Dagger module providing an unqualified boolean binding that is always true.
 */
package ma;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeatureModule {

    private FeatureModule() { }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
