package my.setel.kyc.ui.component.otherinfo.selectinfo;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectKycInfoFlagModule {
    private SelectKycInfoFlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
