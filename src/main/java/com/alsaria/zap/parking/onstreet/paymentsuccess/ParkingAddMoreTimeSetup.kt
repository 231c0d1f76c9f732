/*
 * Bundles the wallet list, current wallet, chosen duration, wallet outage state and two display
 * flags that PaymentSuccessViewModel combines for the add-more-time sheet.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState
import my.setel.client.model.parking.streetparking.DurationData

internal data class ParkingAddMoreTimeSetup(
    val wallets: List<Wallet>,
    val currentWallet: Wallet,
    val selectedDuration: DurationData?,
    val walletOutageState: WalletOutageState?,
    val isSetelShare: Boolean,
    val isDisplayCircleWalletName: Boolean,
)
