package viewmodel.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class DefaultFlagModule {
    private DefaultFlagModule() {
    }

    /**
     * Always provides true.
     */
    @Provides
    public static boolean provideDefaultFlag() {
        boolean result = true;
        return result;
    }
}
