/*
 * Gson-mapped scan banner config; both fields are nullable, so an absent isEnabled stays null
 * rather than false.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class ScanQRCodeBanner(
    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
)
