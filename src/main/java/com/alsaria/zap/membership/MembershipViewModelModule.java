package com.alsaria.zap.membership;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds MembershipTierViewModel into the map of Hilt view models.
 */
@Module
public abstract class MembershipViewModelModule {
  private MembershipViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(MembershipTierViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(MembershipTierViewModel viewModel);
}
