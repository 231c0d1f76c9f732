/*
 * Binds CirclesContactAccessRequestViewModel into the Hilt ViewModel map under a lazy class key.
 * The key-set entry from ContactAccessRequestModule uses the same class, so the factory finds this
 * binding.
 */
package com.alsaria.zap.circles.ui.contactaccessrequest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class ContactAccessRequestViewModelModule {
  private ContactAccessRequestViewModelModule() {
  }

  /**
   * The parameter type must be a ViewModel subtype that Dagger can build.
   */
  @Binds
  @IntoMap @LazyClassKey(CirclesContactAccessRequestViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CirclesContactAccessRequestViewModel viewModel);
}
