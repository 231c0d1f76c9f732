/*
 * Wraps one optional daily value that Gson reads from JSON.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class TransactionCountLimit(

    @SerializedName("daily")
    val daily: MultilingualText? = null
)
