/*
 * Binds DescribeIssueViewModel into Hilt's view-model map under a lazy class-name key, which pairs
 * with the key that DescribeIssueFlagModule adds to the key set.
 */
package com.alsaria.zap.zendesk.describeissue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class DescribeIssueViewModelModule {

    /**
     * The private constructor stops outside code from instantiating the module.
     */
    private DescribeIssueViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(DescribeIssueViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(DescribeIssueViewModel viewModel);

}
