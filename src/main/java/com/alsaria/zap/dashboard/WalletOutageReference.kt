/*
 * Passes the wallets, the initial-load flag and the outage state unchanged to
 * DashboardViewModel.processVehicles and returns its result.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState

internal object WalletOutageReference {
    suspend fun walletStatus(
        wallets: List<Wallet>,
        initialLoaded: Boolean,
        outageState: WalletOutageState
    ) = DashboardViewModel.processVehicles(wallets, initialLoaded, outageState)
}
