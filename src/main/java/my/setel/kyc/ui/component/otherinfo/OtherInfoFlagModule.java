package my.setel.kyc.ui.component.otherinfo;

import dagger.Module;
import dagger.Provides;

@Module
public final class OtherInfoFlagModule {
    private OtherInfoFlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
