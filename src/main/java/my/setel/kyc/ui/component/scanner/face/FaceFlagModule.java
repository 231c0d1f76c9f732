package my.setel.kyc.ui.component.scanner.face;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag, so the face view model is always enabled.
 */
@Module
public final class FaceFlagModule {
    private FaceFlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
