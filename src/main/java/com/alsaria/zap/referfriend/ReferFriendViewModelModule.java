/*
 * Dagger module adding ReferFriendViewModel to Hilt's class-keyed ViewModel map;
 * ReferFriendFlagModule supplies the matching key-set entry.
 */
package com.alsaria.zap.referfriend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ReferFriendViewModel into the map of Hilt view models.
 */
@Module
public abstract class ReferFriendViewModelModule {
  private ReferFriendViewModelModule() {
  }

  /**
   * Dagger returns the injected ReferFriendViewModel itself as the map value.
   */
  @Binds
  @IntoMap @LazyClassKey(ReferFriendViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ReferFriendViewModel viewModel);
}
