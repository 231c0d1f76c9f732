package my.setel.kyc.ui.component.scanner.document;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Lets Hilt hand out KycDocumentViewModel wherever a ViewModel is requested through this binding.
 */
@Module
public abstract class DocumentViewModelModule {
    private DocumentViewModelModule() {}

    @Binds
    public abstract ViewModel bindDocumentViewModel(KycDocumentViewModel viewModel);
}
