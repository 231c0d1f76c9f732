/*
 * Gson-parsed top-up limit as a BigDecimal, defaulting to 1000 when not supplied.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AutoTopupLimit(
    @SerializedName("autoTopupLimit")
    val autoTopupLimit: BigDecimal? = BigDecimal(1000)
)
