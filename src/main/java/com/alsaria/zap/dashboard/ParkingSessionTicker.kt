/*
 * Runs a once-per-second loop while the given scope is active, pushing the remaining parking
 * duration to the street parking repository and refreshing location. Updates are sent only once
 * the session's start time has passed, so a missing or future start yields no updates.
 */
package com.alsaria.zap.dashboard

import my.setel.client.model.parking.streetparking.ParkingUserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Calendar
import java.util.Date

class ParkingSessionTicker(
    val session: ParkingUserSession,
    val hasTotalDuration: Boolean,
    val fallbackDuration: Long,
    val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            if (session.startAt?.let { Calendar.getInstance().time.after(it) } == true) {
                val currentTimeMillis = Calendar.getInstance().time.time
                val elapsedTimeInSeconds = (currentTimeMillis - (session.startAt ?: Date()).time) / 1000
                // With a total duration, the remaining value is total minus elapsed seconds, e.g.
                // 3600 total and 600 elapsed gives 3000. Otherwise fallbackDuration is sent
                // unchanged on every tick.
                val duration = if (hasTotalDuration) {
                    (session.totalDuration?.toLong() ?: fallbackDuration) - elapsedTimeInSeconds
                } else {
                    fallbackDuration
                }
                viewModel.onStreetParkingRepo.updateDuration(duration)
                viewModel.refreshLocation()
            }
            // The delay is also the suspension point at which cancelling the scope ends the loop.
            delay(1_000L)
        }
    }
}
