package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState

/** The wallets that the dashboard loaded, with the outages that the wallet repository reports. */
data class WalletBundle(
    val wallets: List<Wallet>,
    val outageState: WalletOutageState,
)

/** Where the dashboard's wallet load stands (see the combine of WalletLoadCombiner). */
sealed class WalletLoadResult {
    data object Idle : WalletLoadResult()
    data object Loading : WalletLoadResult()
    data class Empty(val isDown: Boolean) : WalletLoadResult()
    data class WalletLoadSuccess(val bundle: WalletBundle) : WalletLoadResult()
}
