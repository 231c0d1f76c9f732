package my.setel.kyc.ui;

import dagger.Module;
import dagger.Provides;

@Module
public final class KycModule {
    private KycModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
