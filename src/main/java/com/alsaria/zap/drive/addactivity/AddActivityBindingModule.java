/*
 * Supplies AddActivityViewModel to Hilt's ViewModel map under its class key;
 * AddActivityFeatureModule adds the matching key-set entry.
 */
package com.alsaria.zap.drive.addactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AddActivityViewModel as the add-activity ViewModel.
 */
@dagger.Module
public abstract class AddActivityBindingModule {
   /**
    * Never instantiated, because Dagger only needs the abstract binding.
    */
   private AddActivityBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(AddActivityViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(AddActivityViewModel viewModel);
}
