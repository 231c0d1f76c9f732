/*
 * Maps KycDocumentViewModel into Hilt's view model map under a lazy class key; the key must match
 * DocumentFlagModule's key-set entry, and Dagger generates the binding.
 */
package my.setel.kyc.ui.component.scanner.document;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class DocumentViewModelModule {
    private DocumentViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(KycDocumentViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindDocumentViewModel(KycDocumentViewModel viewModel);
}
