/*
 * Dagger factory for the BiometricTokenService binding. get() pulls a config, an internal
 * repository and an external repository from its three providers and passes them to
 * WorkflowModule.INSTANCE, which picks or builds the service. The result must not be null. In
 * WorkflowComponents the external repository is itself built on the nullable biometric callback
 * binding.
 */
package com.ixsafen.workflow.internal.di;

import app.biometric.BiometricTokenService;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenExternalRepository;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenInternalRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometricTokenRepositoryFactory implements Factory<BiometricTokenService> {
    private final Provider<IxsafenConfig> configProvider;
    private final Provider<BiometricTokenExternalRepository> externalRepositoryProvider;
    private final Provider<BiometricTokenInternalRepository> internalRepositoryProvider;

    /**
     * The parameters come in the order config, internal, external, while the fields are declared
     * external before internal, so match arguments by name when editing; create keeps the same
     * order.
     */
    public BiometricTokenRepositoryFactory(Provider<IxsafenConfig> configProvider, Provider<BiometricTokenInternalRepository> internalRepositoryProvider, Provider<BiometricTokenExternalRepository> externalRepositoryProvider) {
        this.configProvider = configProvider;
        this.internalRepositoryProvider = internalRepositoryProvider;
        this.externalRepositoryProvider = externalRepositoryProvider;
    }

    public static BiometricTokenRepositoryFactory create(Provider<IxsafenConfig> configProvider, Provider<BiometricTokenInternalRepository> internalRepositoryProvider, Provider<BiometricTokenExternalRepository> externalRepositoryProvider) {
        return new BiometricTokenRepositoryFactory(configProvider, internalRepositoryProvider, externalRepositoryProvider);
    }

    public static BiometricTokenService provideBiometricTokenRepository(IxsafenConfig ixsafenConfig, BiometricTokenInternalRepository internalRepository, BiometricTokenExternalRepository externalRepository) {
        // The module's result goes through Preconditions.checkNotNullFromProvides, as the non-null provisions in the other
        // factories here also do.
        return Preconditions.checkNotNullFromProvides(WorkflowModule.INSTANCE.provideBiometricTokenRepository(ixsafenConfig, internalRepository, externalRepository));
    }

    @Override
    public BiometricTokenService get() {
        // All three providers are asked again on every call. None of them is wrapped in
        // DoubleCheck where WorkflowComponents wires them, so nothing is cached at this level
        // between two services.
        return provideBiometricTokenRepository(configProvider.get(), internalRepositoryProvider.get(), externalRepositoryProvider.get());
    }
}
