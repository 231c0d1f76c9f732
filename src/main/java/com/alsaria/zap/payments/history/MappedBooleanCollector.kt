/*
 * Forwards true for a non-null account whose hasEmail is set, and false otherwise, to the wrapped
 * collector.
 */
package com.alsaria.zap.payments.history

import app.model.Account
import kotlinx.coroutines.flow.FlowCollector

public class MappedBooleanCollector(
	public val `$collector`: FlowCollector<Boolean>,
) : FlowCollector<Account?> {
	override suspend fun emit(value: Account?): Unit {
		val it = value
		return `$collector`.emit(
			it != null && it.hasEmail
		)
	}
}
