/*
 * Gson-mapped outage settings. The JSON key isOutage fills isMaintenance, which defaults to false.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class StoreOrdersOutageSettings(
    @SerializedName("isOutage") val isMaintenance: Boolean = false,
    @SerializedName("labelText") val labelText: MultilingualText? = null,
)
