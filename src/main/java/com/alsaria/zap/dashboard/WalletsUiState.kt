/*
 * Models the wallets section's load state as idle, loading, success carrying the wallet view data,
 * or error flagged by whether it was an internet outage.
 */
package com.alsaria.zap.dashboard

sealed class WalletsUiState {

    /**
     * Each case's toString uses a short label without the Wallets prefix, such as Idle or
     * Error(isInternetOutage=true).
     */
    data object WalletsIdle : WalletsUiState() {
        override fun toString(): String = "Idle"
    }

    data object WalletsLoading : WalletsUiState() {
        override fun toString(): String = "Loading"
    }

    data class WalletsSuccess(
        val walletsViewInfo: WalletsViewInfo,
    ) : WalletsUiState() {
        override fun toString(): String = "Success(walletsViewInfo=$walletsViewInfo)"
    }

    data class WalletsError(
        val isInternetOutage: Boolean,
    ) : WalletsUiState() {
        override fun toString(): String = "Error(isInternetOutage=$isInternetOutage)"
    }
}
