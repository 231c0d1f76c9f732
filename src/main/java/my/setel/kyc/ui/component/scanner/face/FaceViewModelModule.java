package my.setel.kyc.ui.component.scanner.face;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FaceScanViewModel as the ViewModel for the face scanner.
 */
@Module
public abstract class FaceViewModelModule {
    private FaceViewModelModule() {}

    @Binds
    public abstract ViewModel bindFaceViewModel(FaceScanViewModel viewModel);
}
