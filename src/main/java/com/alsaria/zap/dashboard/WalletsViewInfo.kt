/*
 * Holds wallet display data; every field has a default, so an empty instance shows no wallets.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState

data class WalletsViewInfo(
    val wallets: List<Wallet> = emptyList(),
    val shouldDisplaySetelShareWalletName: Boolean = false,
    val walletOutageState: WalletOutageState = WalletOutageState()
)
