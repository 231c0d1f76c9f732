package com.ixsafen.workflow.internal.di;

import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.javax.inject.Provider;
import com.ixsafen.workflow.internal.network.WorkflowApi;

/**
 * Provides the workflow API built from the fetcher that the SDK component supplies.
 */
public final class WorkflowApiFactory implements H9.b_2<WorkflowApi> {
    private final Provider<IxsafenFetcher> fetcherProvider;

    public WorkflowApiFactory(Provider<IxsafenFetcher> fetcherProvider) {
        this.fetcherProvider = fetcherProvider;
    }

    public static WorkflowApiFactory create(Provider<IxsafenFetcher> fetcherProvider) {
        return new WorkflowApiFactory(fetcherProvider);
    }

    public static WorkflowApi provideWorkflowApi(IxsafenFetcher ixsafenFetcher) {
        // The module's result is passed through H9.d_2.e before it is returned, as with the other
        // non-null provisions.
        return H9.d_2.e(WorkflowModule.INSTANCE.provideWorkflowApi(ixsafenFetcher));
    }

    @Override
    public WorkflowApi get() {
        return provideWorkflowApi(fetcherProvider.get());
    }
}
