/*
 * Emits the loyaltyCardStatus of each optional Account from the upstream flow, with the same
 * mapping as LoyaltyStatusFlow.
 */
package com.alsaria.zap.deals.main

import app.model.Account
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.loyalty.StatusEnum

@OptIn(InternalCoroutinesApi::class)
class RewardStatusFlow(
    private val flow: Flow<Account?>
) : Flow<StatusEnum?> {
    override suspend fun collect(collector: FlowCollector<StatusEnum?>) {
        flow.collect(
            object : FlowCollector<Account?> {
                override suspend fun emit(value: Account?) {
                    // A null Account and a null status both emit null, so downstream cannot tell
                    // them apart.
                    collector.emit(value?.loyaltyCardStatus)
                }
            }
        )
    }
}
