package com.alsaria.zap.drive.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds DriveViewModel, the view model of the drive.main screen.
 */
@dagger.Module
public abstract class DriveMainBindingModule {
   private DriveMainBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(DriveViewModel viewModel);
}
