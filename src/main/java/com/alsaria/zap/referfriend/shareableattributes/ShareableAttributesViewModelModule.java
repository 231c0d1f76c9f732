/*
 * Dagger module adding ShareableAttributesViewModel to Hilt's class-keyed ViewModel map;
 * ShareableAttributesFlagModule supplies the matching key-set entry for that class.
 */
package com.alsaria.zap.referfriend.shareableattributes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ShareableAttributesViewModel into the map of Hilt view models.
 */
@Module
public abstract class ShareableAttributesViewModelModule {
  private ShareableAttributesViewModelModule() {
  }

  /**
   * Dagger hands out the injected instance itself as the ViewModel value.
   */
  @Binds
  @IntoMap @LazyClassKey(ShareableAttributesViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ShareableAttributesViewModel viewModel);
}
