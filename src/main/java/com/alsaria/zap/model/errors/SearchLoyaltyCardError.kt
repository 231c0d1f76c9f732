/*
 * Gson-mapped error body: a message and a nested LoyaltyCustomErrors read from customData.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class SearchLoyaltyCardError(
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("customData")
    val customData: LoyaltyCustomErrors? = null,
) : BackendTypedError
