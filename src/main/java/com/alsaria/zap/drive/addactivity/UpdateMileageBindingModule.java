/*
 * Registers UpdateMileageViewModel in Hilt's ViewModel map under a lazy class key, so Hilt's
 * ViewModel factory can build it on request.
 */
package com.alsaria.zap.drive.addactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds UpdateMileageViewModel as the update mileage sheet ViewModel.
 */
@dagger.Module
public abstract class UpdateMileageBindingModule {
   /**
    * Never instantiated; Dagger only reads the abstract binding.
    */
   private UpdateMileageBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(UpdateMileageViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(UpdateMileageViewModel viewModel);
}
