/*
 * Copies four booleans by name into a WalletFeatureFlags value. Nothing is derived or combined
 * here, so each flag must already be resolved by the caller.
 */
package com.alsaria.zap.ev.session.select

object FlagsCombiner {
    suspend fun create(
        showFamilyWallet: Boolean,
        hideFamilyWallet: Boolean,
        subscriptionAvailable: Boolean,
        subscriptionListForEVEnabled: Boolean,
    ): WalletFeatureFlags {
        return WalletFeatureFlags(
            showFamilyWallet = showFamilyWallet,
            hideFamilyWallet = hideFamilyWallet,
            subscriptionAvailable = subscriptionAvailable,
            subscriptionListForEVEnabled = subscriptionListForEVEnabled,
        )
    }
}
