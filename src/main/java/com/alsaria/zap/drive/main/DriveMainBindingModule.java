package com.alsaria.zap.drive.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class k in drive.main, a different class from addvehicle.k.
 */
@dagger.Module
public abstract class DriveMainBindingModule {
   private DriveMainBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(k viewModel);
}
