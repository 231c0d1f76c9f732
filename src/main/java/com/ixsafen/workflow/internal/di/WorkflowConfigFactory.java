package com.ixsafen.workflow.internal.di;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import javax.inject.Provider;
import com.ixsafen.workflow.WorkflowConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the workflow config from the SDK's IxsafenConfig, built again from the config on every
 * get().
 */
public final class WorkflowConfigFactory implements Factory<WorkflowConfig> {
    private final Provider<IxsafenConfig> configProvider;

    public WorkflowConfigFactory(Provider<IxsafenConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static WorkflowConfigFactory create(Provider<IxsafenConfig> configProvider) {
        return new WorkflowConfigFactory(configProvider);
    }

    public static WorkflowConfig provideWorkflowConfig(IxsafenConfig ixsafenConfig) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides, as the workflow API provision does.
        return Preconditions.checkNotNullFromProvides(WorkflowModule.INSTANCE.provideWorkflowConfig(ixsafenConfig));
    }

    @Override
    public WorkflowConfig get() {
        return provideWorkflowConfig(configProvider.get());
    }
}
