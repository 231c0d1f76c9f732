/*
 * Wraps the wallets, the enabled flag and the outage state into one WalletsViewInfo without
 * filtering or changing any of them.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState

internal object WalletStateCombiner {

    suspend fun combineWalletState(
        wallets: List<Wallet>,
        isEnabled: Boolean,
        outageState: WalletOutageState
    ) = WalletsViewInfo(wallets, isEnabled, outageState)
}
