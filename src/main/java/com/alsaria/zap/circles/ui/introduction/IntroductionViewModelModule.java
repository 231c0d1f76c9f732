/*
 * Binds CircleIntroViewModel into the Hilt ViewModel map under a lazy class key. It pairs with the
 * key-set entry in IntroductionModule, which uses the same class.
 */
package com.alsaria.zap.circles.ui.introduction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class IntroductionViewModelModule {
  private IntroductionViewModelModule() {
  }

  /**
   * Dagger supplies the argument, so CircleIntroViewModel needs an injectable constructor.
   */
  @Binds
  @IntoMap @LazyClassKey(CircleIntroViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CircleIntroViewModel viewModel);
}
