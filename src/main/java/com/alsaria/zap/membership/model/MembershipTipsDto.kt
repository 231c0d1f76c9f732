/*
 * Holds one membership tip that Gson parses from snake_case keys: a localised description,
 * hyperlink text and image, plus a deeplink string, all nullable with null defaults and
 * Parcelable.
 */
package com.alsaria.zap.membership.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText
import kotlinx.parcelize.Parcelize

@Parcelize
data class MembershipTipsDto(
    @SerializedName("description")
    val description: MultilingualText? = null,

    @SerializedName("hyperlink_description")
    val hyperlinkDescription: MultilingualText? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("image")
    val image: MultilingualText? = null,
): Parcelable
