/*
 * Describes a view-all button from JSON: optional title, deeplink, image URL and option string,
 * each null when absent.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class ViewAllButton(

    @SerializedName("title")
    val title: MultilingualText? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("option")
    val option: String? = null
)
