package com.alsaria.zap.onboarding.payments.addcardwithtopup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds TopUpViewModel into the map of Hilt view models.
 */
@Module
public abstract class TopUpViewModelModule {
  private TopUpViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(TopUpViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(TopUpViewModel viewModel);
}
