package com.alsaria.zap.receipt

import app.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the account flow to a boolean showing the current email verification status.
 */
class BooleanFlow(private val flow: Flow<Account?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a fresh collection of the account flow.
        flow.collect(BooleanMappingCollector(collector))
    }
}
