/*
 * Gson-mapped locale entry of a label, a language code and a value, each nullable and defaulting
 * to null.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class SetelHelpCentreLocales(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("langCode")
    val langCode: String? = null,
    @SerializedName("value")
    val value: String? = null,
)
