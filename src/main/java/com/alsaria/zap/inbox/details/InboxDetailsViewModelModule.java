package com.alsaria.zap.inbox.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that exposes the view model bound below as a plain ViewModel binding.
 */
@Module
public abstract class InboxDetailsViewModelModule {
    private InboxDetailsViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(InboxDetailsViewModel inboxDetails);
}
