/*
 * Dagger factory that builds the WorkflowApi from the IxsafenFetcher the SDK component supplies,
 * by delegating to WorkflowModule.INSTANCE.
 */
package com.ixsafen.workflow.internal.di;

import com.ixsafen.api.client.IxsafenFetcher;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.network.WorkflowApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkflowApiFactory implements Factory<WorkflowApi> {
    private final Provider<IxsafenFetcher> fetcherProvider;

    public WorkflowApiFactory(Provider<IxsafenFetcher> fetcherProvider) {
        this.fetcherProvider = fetcherProvider;
    }

    public static WorkflowApiFactory create(Provider<IxsafenFetcher> fetcherProvider) {
        return new WorkflowApiFactory(fetcherProvider);
    }

    public static WorkflowApi provideWorkflowApi(IxsafenFetcher ixsafenFetcher) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned, as with the other
        // non-null provisions.
        return Preconditions.checkNotNullFromProvides(WorkflowModule.INSTANCE.provideWorkflowApi(ixsafenFetcher));
    }

    @Override
    public WorkflowApi get() {
        // The fetcher is read anew on each call. The factory is not scoped where it is wired, so
        // every consumer such as the poller and both completion use cases gets its own get()
        // result.
        return provideWorkflowApi(fetcherProvider.get());
    }
}
