/*
 * Builds a flow of activation flags by collecting the source through AutoTopUpActivationCollector.
 * Nothing runs until the returned flow is collected.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.setel.client.model.payments.AutoTopUpResponse

@Suppress("FunctionName")
internal fun AutoTopUpActivationFlow(
    source: Flow<AutoTopUpResponse?>
): Flow<Boolean> = flow {
    source.collect(
        AutoTopUpActivationCollector(this)
    )
}
