/*
 * Maps each account to its top-up segment tag. It emits null when the account or its user
 * attributes are missing.
 */
package com.alsaria.zap.payments.topup

import app.model.Account
import kotlinx.coroutines.flow.FlowCollector

internal class AutoTopUpMessageCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Account?> {

    override suspend fun emit(value: Account?) {
        downstream.emit(value?.userAttributes?.accountAttributeTagTopupSegment)
    }
}
