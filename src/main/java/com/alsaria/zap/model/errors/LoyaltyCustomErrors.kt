/*
 * Gson-mapped isLimitReached flag; a non-null Boolean, so a missing key reads false.
 */
package com.alsaria.zap.model.errors

import com.google.gson.annotations.SerializedName

data class LoyaltyCustomErrors(
    @SerializedName("isLimitReached") val isLimitReached: Boolean,
)
