package com.alsaria.zap.onboarding.payments.addcardwithtopup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AddCardWithTopupViewModel into the map of Hilt view models.
 */
@Module
public abstract class AddCardWithTopUpViewModelModule {
  private AddCardWithTopUpViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(AddCardWithTopupViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(AddCardWithTopupViewModel viewModel);
}
