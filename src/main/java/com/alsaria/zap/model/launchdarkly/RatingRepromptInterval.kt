package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Both intervals default to 90 days; enabled defaults to false, so reprompting stays off unless
 * set.
 */
@Parcelize
data class RatingRepromptInterval(
    @c_2("enabled")
    val enabled: Boolean = false,
    @c_2("daysIntervalNow")
    val daysIntervalNow: Int = 90, // 3 months
    @c_2("daysIntervalLaterOrClose")
    val daysIntervalLaterOrClose: Int = 90, // 3 months
) : Parcelable
