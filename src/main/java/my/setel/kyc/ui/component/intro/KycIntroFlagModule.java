package my.setel.kyc.ui.component.intro;

import dagger.Module;
import dagger.Provides;

@Module
public final class KycIntroFlagModule {
    private KycIntroFlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
