package com.alsaria.zap.model.launchdarkly

import u5.SerializedName

/**
 * Categories without an order default to 99, so they sort after explicitly ordered ones.
 */
data class Category(
    @SerializedName("categoryName")
    val categoryName: MultilingualText? = null,
    @SerializedName("categoryKey")
    val categoryKey: String? = null,
    @SerializedName("order")
    val order: Int = 99,
)
