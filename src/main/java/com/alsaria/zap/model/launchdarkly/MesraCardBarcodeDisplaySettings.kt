/*
 * Display flags for barcode and station banner. The getters turn a null that Gson writes from JSON
 * into false, despite the false defaults.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class MesraCardBarcodeDisplaySettings(
    @SerializedName("toShowBarcode")
    val toShowBarcode: Boolean? = false,
    @SerializedName("toShowStationBanner")
    val toShowStationBanner: Boolean? = false
) {

    val showBarCode: Boolean
        get() = toShowBarcode ?: false

    val showStationBanner: Boolean
        get() = toShowStationBanner ?: false
}
