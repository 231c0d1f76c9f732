package com.ixsafen.workflow.internal.di;

import app.biometric.BiometricTokenService;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.javax.inject.Provider;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenExternalRepository;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenInternalRepository;

/**
 * Provides the biometric token service from the config and both repositories. The argument order
 * is config, internal, external, which differs from the field declaration order.
 */
public final class BiometricTokenRepositoryFactory implements H9.b_2<BiometricTokenService> {
    private final Provider<IxsafenConfig> configProvider;
    private final Provider<BiometricTokenExternalRepository> externalRepositoryProvider;
    private final Provider<BiometricTokenInternalRepository> internalRepositoryProvider;

    public BiometricTokenRepositoryFactory(Provider<IxsafenConfig> configProvider, Provider<BiometricTokenInternalRepository> internalRepositoryProvider, Provider<BiometricTokenExternalRepository> externalRepositoryProvider) {
        this.configProvider = configProvider;
        this.internalRepositoryProvider = internalRepositoryProvider;
        this.externalRepositoryProvider = externalRepositoryProvider;
    }

    public static BiometricTokenRepositoryFactory create(Provider<IxsafenConfig> configProvider, Provider<BiometricTokenInternalRepository> internalRepositoryProvider, Provider<BiometricTokenExternalRepository> externalRepositoryProvider) {
        return new BiometricTokenRepositoryFactory(configProvider, internalRepositoryProvider, externalRepositoryProvider);
    }

    public static BiometricTokenService provideBiometricTokenRepository(IxsafenConfig ixsafenConfig, BiometricTokenInternalRepository internalRepository, BiometricTokenExternalRepository externalRepository) {
        // The module's result goes through H9.d_2.e, as the non-null provisions in the other
        // factories here also do.
        return H9.d_2.e(WorkflowModule.INSTANCE.provideBiometricTokenRepository(ixsafenConfig, internalRepository, externalRepository));
    }

    @Override
    public BiometricTokenService get() {
        // Calls get() on all three providers on each invocation. The repository providers are
        // unscoped, so each call builds new repository instances.
        return provideBiometricTokenRepository(configProvider.get(), internalRepositoryProvider.get(), externalRepositoryProvider.get());
    }
}
