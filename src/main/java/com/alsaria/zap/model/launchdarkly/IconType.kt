/*
 * Holds an icon's optional type and URL, read by Gson and passable through Android Parcels.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconType(
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
) : Parcelable
