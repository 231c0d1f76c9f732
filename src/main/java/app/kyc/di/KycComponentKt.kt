package app.kyc.di

import core.AppModuleDependencies
import entrypoint.DependencyLocator
import my.setel.kyc.ui.KycActivity

/**
 * Builds a fresh component and injects this activity on every call, so calling it twice injects
 * twice.
 */
fun KycActivity.buildKycComponent(): KycComponent =
    DaggerKycComponent.builder()
        .context(this)
        .dependencies(
            DependencyLocator.get(
                applicationContext,
                AppModuleDependencies::class.java
            )
        )
        .build()
        .apply { inject(this@buildKycComponent) }
