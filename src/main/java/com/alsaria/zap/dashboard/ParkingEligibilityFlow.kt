/*
 * Wraps a maintenance-state flow so that collectors receive the eligibility boolean computed by
 * ParkingEligibilityCollector for every upstream emission.
 */
package com.alsaria.zap.dashboard

import repository.MaintenanceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParkingEligibilityFlow(
    private val flow: Flow<MaintenanceState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ParkingEligibilityCollector(collector))
    }
}
