/*
 * Gson-mapped multilingual title and description for the scan bottom sheet, each null when its key
 * is absent.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class ScanQRCodeBottomsheetText(
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
)
