/*
 * Maps the wallet loading state, the wallet bundle and a feature-down flag to one load result. The
 * down flag overrides every loading state.
 */
package com.alsaria.zap.dashboard

internal fun combine(
    walletsState: WalletsLoadingState,
    wallets: WalletBundle,
    walletFeatureDown: Boolean,
): WalletLoadResult {
    if (walletFeatureDown) return WalletLoadResult.Empty(isDown = true)
    return when (walletsState) {
        WalletsLoadingState.IDLE -> WalletLoadResult.Idle
        WalletsLoadingState.LOADING -> WalletLoadResult.Loading
        // A success with no enabled wallet counts as empty; isEnabled must be exactly true, so
        // null counts as disabled.
        WalletsLoadingState.SUCCESS ->
            if (wallets.wallets.any { it.isEnabled == true }) {
                WalletLoadResult.WalletLoadSuccess(wallets)
            } else {
                WalletLoadResult.Empty(isDown = false)
            }
        WalletsLoadingState.ERROR -> WalletLoadResult.Empty(isDown = false)
    }
}
