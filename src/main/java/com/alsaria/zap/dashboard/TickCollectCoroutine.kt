/*
 * Refreshes the current location at once and then every tickIntervalSec seconds while the given
 * scope stays active. run suspends for all of that time.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

class TickCollectCoroutine(
    private val tickIntervalSec: Int,
    private val viewModel: DashboardViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        flow {
            emit(Unit)
            while (scope.isActive) {
                // An interval of 0 makes delay return at once.
                delay(tickIntervalSec.seconds)
                emit(Unit)
            }
        }.collect {
            // Refresh current location on every tick
            viewModel.refreshCurrentLocation()
        }
    }
}
