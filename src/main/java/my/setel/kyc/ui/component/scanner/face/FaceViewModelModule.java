/*
 * Supplies the view model map entry that shares its class key with FaceFlagModule's key-set entry,
 * so the two stay aligned for Hilt.
 */
package my.setel.kyc.ui.component.scanner.face;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds FaceScanViewModel as the ViewModel for the face scanner.
 */
@Module
public abstract class FaceViewModelModule {
    private FaceViewModelModule() {}

    /**
     * Dagger generates this; nothing calls it directly.
     */
    @Binds
    @IntoMap @LazyClassKey(FaceScanViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindFaceViewModel(FaceScanViewModel viewModel);
}
