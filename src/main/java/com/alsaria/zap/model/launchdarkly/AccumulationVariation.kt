/*
 * Pairs an optional transaction-count limit with optional per-period limit messages, both read
 * from hyphenated JSON keys.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class AccumulationVariation(
    @SerializedName("tx-count-limit") val transactionCountLimit: TransactionCountLimit? = null,
    @SerializedName("accumulation-limit") val accumulationLimit: AccumulationLimit? = null
)
