/*
 * Holds the Parcelable, Gson-mapped settings for a full-tank top-up choice; both fields default to
 * null, so JSON that lacks enabled or title still deserializes.
 */
package com.alsaria.zap.fuel.fulltanklimit

import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class FullTankTopupOption(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
) : Parcelable
