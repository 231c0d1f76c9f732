/*
 * Turns each auto top-up response into its activation flag and passes it downstream, so a null
 * response counts as not activated.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.AutoTopUpResponse

internal class AutoTopUpActivationCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<AutoTopUpResponse?> {

    override suspend fun emit(value: AutoTopUpResponse?) {
        downstream.emit(value?.isIsActivated ?: false)
    }
}
