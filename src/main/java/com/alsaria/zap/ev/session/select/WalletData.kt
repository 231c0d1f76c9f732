package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState

/**
 * Data class to hold the wallets and the outage state for the wallet section.
 *
 * @property wallets List of wallets
 * @property outageState Current outage state
 */
data class WalletData(
    val wallets: List<Wallet>,
    val outageState: WalletOutageState,
)
