/*
 * Parcelable pre-auth settings; Gson reads the wallet config list from the walletType key.
 */
package com.alsaria.zap.ev.session.select

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyWalletPreAuthConfig(
    @SerializedName("walletType") val walletConfig: List<WalletPreAuthConfig>? = null
) : Parcelable
