package com.alsaria.zap.model.errors

import u5.c_2

/**
 * Not nullable, so a payload without this key is read as false.
 */
data class LoyaltyCustomErrors(
    @c_2("isLimitReached") val isLimitReached: Boolean,
)
