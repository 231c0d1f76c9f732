/*
 * Turns a parking duration into display text from string resources. A value of exactly one day
 * gets a fixed one-day string. Every other value is put into the unit-specific template that
 * durationUnitStringId chooses.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.content.res.Resources
import androidx.annotation.StringRes
import com.alsaria.zap.R
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.UnitDuration
import java.math.BigDecimal

/**
 * @return formatted displayed duration of this [DurationData]
 */
internal fun DurationData.formatDisplayedDuration(resources: Resources): String {
    val displayedDuration = displayedDuration

    // compareTo ignores scale, so 1 and 1.0 days both use the one-day text.
    return if (displayedDuration.unit == UnitDuration.DAY && displayedDuration.value.compareTo(BigDecimal.ONE) == 0) {
        resources.getString(R.string.term_duration_one_day)
    } else {
        // The value is passed as its BigDecimal string, so its scale is kept: 1.50 hours shows as
        // "1.50".
        resources.getString(durationUnitStringId(), "${displayedDuration.value}")
    }
}

@StringRes
internal fun DurationData.durationUnitStringId() =
    when (displayedDuration.unit) {
        UnitDuration.MINUTE -> R.string.term_duration_minute
        UnitDuration.HOUR -> R.string.term_duration_hour
        UnitDuration.DAY -> R.string.term_duration_day
    }
