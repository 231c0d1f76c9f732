/*
 * Holds three optional Gson-mapped sections of card acceptance content, each left null when its
 * JSON key is missing.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.google.gson.annotations.SerializedName

data class CardTerusAcceptance(
    @SerializedName("scanQRCodeBanner")
    val scanQRCodeBanner: ScanQRCodeBanner? = null,
    @SerializedName("scanQRCodeBottomsheetText")
    val scanQRCodeBottomsheetText: ScanQRCodeBottomsheetText? = null,
    @SerializedName("payTabBanner")
    val payTabBanner: PayTabBanner? = null,
)
