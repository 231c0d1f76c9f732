/*
 * Registers the document view model's class key in Hilt's view model key set, so Hilt-aware
 * factories can recognize it as injectable.
 */
package my.setel.kyc.ui.component.scanner.document;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class DocumentFlagModule {
    private DocumentFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(KycDocumentViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
