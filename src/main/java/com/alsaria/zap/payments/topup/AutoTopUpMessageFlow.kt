/*
 * Builds a flow of top-up segment tags by collecting accounts through AutoTopUpMessageCollector.
 */
package com.alsaria.zap.payments.topup

import app.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("FunctionName")
internal fun AutoTopUpMessageFlow(
    source: Flow<Account?>
): Flow<String?> = flow {
    source.collect(
        AutoTopUpMessageCollector(this)
    )
}
