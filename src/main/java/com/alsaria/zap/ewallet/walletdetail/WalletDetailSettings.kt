/*
 * Holds a title, intro, note and a list of source-of-funds texts, each multilingual, mapped by
 * Gson from the keys named below; absent keys keep the defaults.
 */
package com.alsaria.zap.ewallet.walletdetail

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class WalletDetailSettings(
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("intro")
    val intro: MultilingualText? = null,
    @SerializedName("note")
    val note: MultilingualText? = null,
    @SerializedName("sourceOfFunds")
    val sourceOfFunds: List<MultilingualText> = emptyList()
)
