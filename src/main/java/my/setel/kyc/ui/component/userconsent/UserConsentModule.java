package my.setel.kyc.ui.component.userconsent;

import dagger.Module;
import dagger.Provides;

@Module
public final class UserConsentModule {
    private UserConsentModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
