package my.setel.kyc.ui.component.scanner.guide.selfie;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag, so the selfie view model is always enabled.
 */
@Module
public final class SelfieFlagModule {
    private SelfieFlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
