package com.alsaria.zap.drive.addactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class c as the add-activity ViewModel; c is named as it stands.
 */
@dagger.Module
public abstract class AddActivityBindingModule {
   private AddActivityBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(c viewModel);
}
