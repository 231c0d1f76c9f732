/*
 * Forwards each account's payment source name, or null when the account or its payment source is
 * null.
 */
package com.alsaria.zap.payments.topup

import app.model.Account
import kotlinx.coroutines.flow.FlowCollector

class PaymentSourceNameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        collector.emit(value?.paymentSource?.name)
    }
}
