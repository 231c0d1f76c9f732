package com.alsaria.zap.parking

import u5.c_2

/**
 * Every field defaults to false, so missing keys leave the feature off.
 */
data class ParkingMoreSettings(
    @c_2("enabled")
    val enabled: Boolean = false,
    @c_2("show_new_label")
    val isShowNewIcon: Boolean = false,
    @c_2("enabledAtHome")
    val enabledAtHome: Boolean = false
)
