/*
 * Gson-mapped catalogue settings: a tenant, a catalogue slug and an optional item cap, all null
 * when absent.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

const val DEFAULT_MAX_ITEMS = 10

data class CatalogueSettings(
    @SerializedName("tenantId")
    val tenantId: String? = null,
    @SerializedName("catalogueSlug")
    val catalogueSlug: String? = null,
    @SerializedName("maxItems")
    val maxItems: Int? = null,
)
