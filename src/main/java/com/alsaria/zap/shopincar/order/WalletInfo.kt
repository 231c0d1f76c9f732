/*
 * Holds a wallet's balance, wallet-kind flags, icon id and display text as a Parcelable data class
 * whose fields carry Gson serialized names.
 */
package com.alsaria.zap.shopincar.order

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument instance has zero balance and isSetelWallet true.
 */
@Parcelize
data class WalletInfo(
    @SerializedName("balance")
    val balance: BigDecimal = BigDecimal.ZERO,
    @SerializedName("isSetelWallet")
    val isSetelWallet: Boolean = true,
    @SerializedName("isCardWallet")
    val isCardWallet: Boolean = false,
    @SerializedName("icon")
    val icon: Int = 0,
    @SerializedName("displayInfo")
    val displayInfo: String = "",
) : Parcelable
