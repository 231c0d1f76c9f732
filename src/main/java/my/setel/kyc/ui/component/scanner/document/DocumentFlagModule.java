package my.setel.kyc.ui.component.scanner.document;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag; callers always see the document view model as enabled.
 */
@Module
public final class DocumentFlagModule {
    private DocumentFlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
