package my.setel.kyc.ui.component.status;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag, so the submission status view model is always enabled.
 */
@Module
public final class SubmissionStatusFlagModule {
    private SubmissionStatusFlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
