/*
 * Dagger module that binds a_2 as the ViewModel type, with no map key.
 */
package ma;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelModule {

    private ViewModelModule() { }

    @Binds
    public abstract ViewModel bindViewModel(a_2 viewModel);
}
