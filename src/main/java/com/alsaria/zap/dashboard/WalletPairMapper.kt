/*
 * Pairs the maintenance state with the wallet outage state, keeping the outage only when it
 * affects the active wallet.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.repo.WalletOutageState
import repository.MaintenanceState

private class WalletPairMapper : suspend (MaintenanceState, WalletsUiState) -> Pair<MaintenanceState, WalletOutageState?> {
    override suspend fun invoke(
        p1: MaintenanceState,
        p2: WalletsUiState,
    ): Pair<MaintenanceState, WalletOutageState?> {
        // Any wallets state other than success gives null here, which forces a null outage in the
        // result.
        val walletViewInfo = (p2 as? WalletsUiState.WalletsSuccess)?.walletsViewInfo
        val activeWallet = walletViewInfo?.wallets?.find { it.isActive }
        val walletOutageState = walletViewInfo?.walletOutageState
        // activeWallet is null when no wallet is active. isWalletAffected still decides the result
        // in that case.
        val shouldDisplayWalletOutage = walletViewInfo != null && walletOutageState?.isWalletAffected(activeWallet) == true

        return if (shouldDisplayWalletOutage) {
            p1 to walletOutageState
        } else {
            p1 to null
        }
    }
}
