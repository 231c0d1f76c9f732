/*
 * Gson-mapped tab config; enabled stays null when the JSON omits it.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.google.gson.annotations.SerializedName

data class Tab(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
)
