/*
 * Bundles the wallet list, the current wallet, an optional estimated amount, two display flags and
 * the outage state.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState
import java.math.BigDecimal

/**
 * Despite their names, walletsFlow and currentWalletFlow hold plain values, not flows.
 */
internal data class AvailableWalletState(
    val walletsFlow: List<Wallet>,
    val currentWalletFlow: Wallet,
    val estimatedAmount: BigDecimal?,
    val isSetelShare: Boolean,
    val isDisplayCircleWalletName: Boolean,
    val walletOutageState: WalletOutageState,
)
