package com.alsaria.zap.shopincar.order

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Defaults describe an empty wallet wallet: zero balance, not a card, no icon and no display text.
 */
@Parcelize
data class WalletInfo(
    @c_2("balance")
    val balance: BigDecimal = BigDecimal.ZERO,
    @c_2("isSetelWallet")
    val isSetelWallet: Boolean = true,
    @c_2("isCardWallet")
    val isCardWallet: Boolean = false,
    @c_2("icon")
    val icon: Int = 0,
    @c_2("displayInfo")
    val displayInfo: String = "",
) : Parcelable
