package com.alsaria.zap.circles.ui.contactaccessrequest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the ViewModel to the plain ViewModel type so the graph can hand it out without naming the
 * concrete class.
 */
@Module
public abstract class ContactAccessRequestViewModelModule {
  private ContactAccessRequestViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(CirclesContactAccessRequestViewModel viewModel);
}
