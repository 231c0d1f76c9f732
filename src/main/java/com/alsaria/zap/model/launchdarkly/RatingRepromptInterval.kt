/*
 * Gson-mapped rating re-prompt settings: a flag, off by default, plus daysIntervalNow and
 * daysIntervalLaterOrClose, which each default to 90 days.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RatingRepromptInterval(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("daysIntervalNow")
    val daysIntervalNow: Int = 90, // 3 months
    @SerializedName("daysIntervalLaterOrClose")
    val daysIntervalLaterOrClose: Int = 90, // 3 months
) : Parcelable
