package com.alsaria.zap.utils

import java.util.Date
import kotlin.time.Duration

/**
 * True when [date] lies no more than [duration] before [now]; a missing date is never within.
 */
fun isWithinDuration(now: Date, duration: Duration, date: Date?): Boolean =
    date != null && now.time - date.time <= duration.inWholeMilliseconds
