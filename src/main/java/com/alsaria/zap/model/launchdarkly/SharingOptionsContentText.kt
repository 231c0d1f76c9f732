/*
 * Gson-mapped share text: a link plus short and long MultilingualText variants, each of which may
 * be null.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class SharingOptionsContentText(
    @SerializedName("link") val link: String?,

    @SerializedName("short") val short: MultilingualText?,

    @SerializedName("long") val long: MultilingualText?
)
