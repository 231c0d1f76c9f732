/*
 * Dagger factory that hands the IxsafenConfig from its provider to WorkflowModule.INSTANCE and
 * returns the ResultReceiver binding built from it.
 */
package com.ixsafen.workflow.internal.di;

import android.os.ResultReceiver;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometricTokenCallbackFactory implements Factory<ResultReceiver> {
    private final Provider<IxsafenConfig> configProvider;

    public BiometricTokenCallbackFactory(Provider<IxsafenConfig> configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * WorkflowComponentImpl.initialize calls this; it only stores the provider, so no config is
     * read until get() runs.
     */
    public static BiometricTokenCallbackFactory create(Provider<IxsafenConfig> configProvider) {
        return new BiometricTokenCallbackFactory(configProvider);
    }

    /**
     * May return null. This binding is the one provider here whose result is not passed through
     * Preconditions.checkNotNullFromProvides.
     */
    @Nullable
    public static ResultReceiver provideBiometricTokenCallback(IxsafenConfig ixsafenConfig) {
        return WorkflowModule.INSTANCE.provideBiometricTokenCallback(ixsafenConfig);
    }

    @Override
    @Nullable
    public ResultReceiver get() {
        // Each call reads the config again, and a null from the module is handed straight to
        // whoever asked this provider.
        return provideBiometricTokenCallback(configProvider.get());
    }
}
