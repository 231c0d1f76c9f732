/*
 * Gson maps heading and the JSON key sub_text into two MultilingualText fields, neither with a
 * default.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class SectionCopySettings(
    @SerializedName("heading")
    val heading: MultilingualText,
    @SerializedName("sub_text")
    val subText: MultilingualText
)
