package com.alsaria.zap.drive.addactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddActivityViewModel as the add-activity ViewModel.
 */
@dagger.Module
public abstract class AddActivityBindingModule {
   private AddActivityBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(AddActivityViewModel viewModel);
}
