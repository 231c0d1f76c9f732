/*
 * Describes one entry of a tier's rewards list, parsed by Gson from snake_case keys: a localised
 * description, sub-description and image, plus a background colour string, all nullable and
 * defaulting to null.
 */
package com.alsaria.zap.membership.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rewards(
    @SerializedName("description")
    val description: MultilingualText? = null,

    @SerializedName("sub_description")
    val subDescription: MultilingualText? = null,

    @SerializedName("image")
    val image: MultilingualText? = null,

    @SerializedName("background_color")
    val backgroundColor: String? = null,
): Parcelable
