/*
 * Turns an account flow into a Boolean flow: each collect wraps the given collector in
 * MappedBooleanCollector and collects the source through it.
 */
package com.alsaria.zap.payments.history

import app.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MappedBooleanFlow(
	public val `$flow`: Flow<Account?>,
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>): Unit = `$flow`.collect(
		MappedBooleanCollector(collector)
	)
}
