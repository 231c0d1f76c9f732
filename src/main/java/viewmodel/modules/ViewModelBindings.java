package viewmodel.modules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ViewModelBindings {
    private ViewModelBindings() {
    }

    /**
     * Lets PinVerifyViewModel be injected wherever a plain ViewModel is requested.
     */
    @Binds
    public abstract ViewModel bindPinVerifyViewModel(PinVerifyViewModel viewModel);
}
