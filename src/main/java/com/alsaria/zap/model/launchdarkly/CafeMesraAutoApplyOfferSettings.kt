/*
 * Gson-mapped settings holding an enable flag and an offer code, both nullable.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CafeMesraAutoApplyOfferSettings(
    @SerializedName("enable")
    val enable: Boolean? = false,

    @SerializedName("offerCode")
    val offerCode: String? = null

)
