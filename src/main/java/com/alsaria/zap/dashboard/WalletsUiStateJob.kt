/*
 * Maps the loading state, the wallet data and an outage flag to a single UI state, and an outage
 * wins over every loading state.
 */
package com.alsaria.zap.dashboard

internal class WalletsUiStateJob {

    suspend fun invokeWith(loadingState: WalletsLoadingState, walletsData: WalletsViewInfo, outage: Boolean) =
        if (outage) {
            // Only this outage branch passes true, while the other two error cases pass false.
            WalletsUiState.WalletsError(true)
        }
        else {
            when (loadingState) {
                WalletsLoadingState.IDLE -> WalletsUiState.WalletsIdle
                WalletsLoadingState.LOADING -> WalletsUiState.WalletsLoading
                WalletsLoadingState.SUCCESS -> {
                    // A successful load still gives an error state when no wallet is active, for
                    // example an empty list or one where every wallet is inactive.
                    if (walletsData.wallets.any { it.isActive }) {
                        WalletsUiState.WalletsSuccess(walletsData)
                    } else {
                        WalletsUiState.WalletsError(false)
                    }
                }
                WalletsLoadingState.ERROR -> WalletsUiState.WalletsError(false)
            }
        }
}
