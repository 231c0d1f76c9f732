package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState
import my.setel.client.model.parking.streetparking.DurationData

/**
 * Snapshot of the wallet inputs combined for wallet display; despite the Flow suffixes, each field
 * holds a plain value.
 */
internal data class AvailableWallet(
    val walletsFlow: List<Wallet>,
    val currentWalletFlow: Wallet,
    val selectedDurationFlow: DurationData?,
    val isSetelShare: Boolean,
    val isDisplayCircleWalletName: Boolean,
    val walletOutageState: WalletOutageState,
)
