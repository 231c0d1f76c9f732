package com.alsaria.zap.zendesk.describeissue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DescribeIssueViewModelModule {

    private DescribeIssueViewModelModule() {
    }

    /**
     * Binds DescribeIssueViewModel wherever a ViewModel is requested from this module.
     */
    @Binds
    public abstract ViewModel bindViewModel(DescribeIssueViewModel viewModel);

}
