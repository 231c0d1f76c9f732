/*
 * Projects each optional Account from the upstream flow to a pair of its mesraId and
 * loyaltyCardStatus, keeping upstream order.
 */
package com.alsaria.zap.deals.main

import app.model.Account
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.loyalty.StatusEnum

@OptIn(InternalCoroutinesApi::class)
class LoyaltyIdStatusFlow(
    private val flow: Flow<Account?>
) : Flow<Pair<String?, StatusEnum?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, StatusEnum?>>) {
        flow.collect(
            object : FlowCollector<Account?> {
                override suspend fun emit(value: Account?) {
                    // A null Account still emits a value, Pair(null, null), rather than being
                    // skipped.
                    collector.emit(Pair(value?.mesraId, value?.loyaltyCardStatus))
                }
            }
        )
    }
}
