/*
 * Builds a KycComponent for this activity and injects the activity straight away, so its injected
 * members are set once this returns.
 */
package app.kyc.di

import state.provider.AppModuleDependencies
import dagger.hilt.EntryPoints
import my.setel.kyc.ui.KycActivity

internal fun KycActivity.buildKycComponent(): KycComponent =
    DaggerKycComponent.builder()
        .context(this)
        .dependencies(
            EntryPoints.get(
                applicationContext,
                AppModuleDependencies::class.java
            )
        )
        .build()
        .apply { inject(this@buildKycComponent) }
