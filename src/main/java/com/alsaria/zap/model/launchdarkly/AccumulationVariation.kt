package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Both parts are optional, so either limit may be absent from the flag payload.
 */
data class AccumulationVariation(
    @c_2("tx-count-limit") val transactionCountLimit: TransactionCountLimit? = null,
    @c_2("accumulation-limit") val accumulationLimit: AccumulationLimit? = null
)
