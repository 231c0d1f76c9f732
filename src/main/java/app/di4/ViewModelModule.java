/*
 * Dagger module that binds GuestMoreViewModel as the implementation injected wherever a ViewModel
 * is requested.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import guest.GuestMoreViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelModule {
   private ViewModelModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(GuestMoreViewModel viewModel);
}
