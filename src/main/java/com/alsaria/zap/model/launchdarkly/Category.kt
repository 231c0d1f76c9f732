/*
 * Gson-mapped category with a localized name and key. Order defaults to 99 when omitted.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("categoryName")
    val categoryName: MultilingualText? = null,
    @SerializedName("categoryKey")
    val categoryKey: String? = null,
    @SerializedName("order")
    val order: Int = 99,
)
