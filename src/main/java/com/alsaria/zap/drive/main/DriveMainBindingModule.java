/*
 * Puts DriveViewModel into Hilt's ViewModel map under its class key; DriveMainFeatureModule adds
 * the same class to the key set.
 */
package com.alsaria.zap.drive.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds DriveViewModel, the view model of the drive.main screen.
 */
@dagger.Module
public abstract class DriveMainBindingModule {
   private DriveMainBindingModule() {
   }

   /**
    * Dagger implements this method, and the injected view model becomes the map value.
    */
   @Binds
   @IntoMap @LazyClassKey(DriveViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(DriveViewModel viewModel);
}
