/*
 * Runs a countdown for a parking session, writing the remaining seconds to the view model's
 * payment helper and calling its deferred refresh on each tick until the scope is cancelled.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import my.setel.client.model.parking.streetparking.ParkingUserSession
import java.util.Calendar
import java.util.Date

internal class ParkingCountdownTicker(
    private val session: ParkingUserSession,
    private val useTotalDuration: Boolean,
    private val defaultDuration: Long,
    private val viewModel: DashboardViewModel,
) {
    // Recomputes the remaining seconds once per second while the scope is active.
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Ticks are skipped until the start time has passed; a null start time counts as
            // starting now, so elapsed time is about zero.
            if (session.startAt == null || Calendar.getInstance().time.after(session.startAt)) {
                val currentTime = Calendar.getInstance().time.time
                val startTime = session.startAt?.time ?: Date().time
                val timeDiff = currentTime - startTime
                val seconds = if (useTotalDuration) {
                    val totalDurationSeconds = session.totalDuration?.toLong()
                        ?: defaultDuration
                    // Example: a total duration of 3600 and a start 90.5 s ago give 3600 - 90 =
                    // 3510; the integer division drops the milliseconds, and the value goes
                    // negative once the time is used up.
                    totalDurationSeconds - timeDiff / 1000
                } else {
                    // Without total duration, the same default is reported on every tick and never
                    // counts down.
                    defaultDuration
                }
                viewModel.paymentSuccessHelper.setRemainingSeconds(seconds)
                viewModel.runDeferredRefresh()
            }
            delay(1000L)
        }
    }
}
