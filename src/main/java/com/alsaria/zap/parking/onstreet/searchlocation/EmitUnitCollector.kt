/*
 * Emits a single Unit into the given flow collector when called.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitUnitCollector(collector: FlowCollector<Unit>) { collector.emit(Unit) }
