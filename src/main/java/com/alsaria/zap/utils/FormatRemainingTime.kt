package com.alsaria.zap.utils

import android.content.res.Resources
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatLongDuration
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.UnitDuration

/**
 * The time a pending top-up has left, [minutes] long, in hours and minutes ("1 hour 30 minutes");
 * no timeout reads as 0 minutes.
 */
fun formatRemainingTime(minutes: Int?, resources: Resources): String =
    DisplayedDuration((minutes ?: 0).toBigDecimal(), UnitDuration.MINUTE).formatLongDuration(resources)
