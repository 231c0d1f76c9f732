/*
 * Two duration units, hour and day, with no behaviour of their own.
 */
package com.alsaria.zap.utils

enum class DurationFormat {
    HOUR,
    DAY
}
