package com.alsaria.zap.dashboard

import com.alsaria.zap.ev.session.select.WalletData

/** The wallets that the dashboard loaded, with their outages: the wallet section's [WalletData]. */
typealias WalletBundle = WalletData

/** Where the dashboard's wallet load stands (see the combine of WalletLoadCombiner). */
sealed class WalletLoadResult {
    data object Idle : WalletLoadResult()
    data object Loading : WalletLoadResult()
    data class Empty(val isDown: Boolean) : WalletLoadResult()
    data class WalletLoadSuccess(val bundle: WalletBundle) : WalletLoadResult()
}
