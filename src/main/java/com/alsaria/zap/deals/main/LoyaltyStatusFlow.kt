/*
 * Projects each optional Account from the upstream flow to its loyaltyCardStatus, emitting once
 * per upstream value.
 */
package com.alsaria.zap.deals.main

import app.model.Account
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.loyalty.StatusEnum

@OptIn(InternalCoroutinesApi::class)
class LoyaltyStatusFlow(
    private val flow: Flow<Account?>
) : Flow<StatusEnum?> {
    override suspend fun collect(collector: FlowCollector<StatusEnum?>) {
        flow.collect(
            object : FlowCollector<Account?> {
                override suspend fun emit(value: Account?) {
                    // A null Account emits null instead of being dropped, so downstream sees every
                    // upstream emission.
                    collector.emit(value?.loyaltyCardStatus)
                }
            }
        )
    }
}
