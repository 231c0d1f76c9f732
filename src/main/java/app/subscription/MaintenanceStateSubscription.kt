/*
 * Follows system maintenance state over a server-sent subscription and writes the Malaysia entry
 * into MaintenanceRepository. Each event is converted using the current debug-access flag. Both
 * retries and the watchdog clear the repository through onRetry.
 */
package app.subscription

import com.alsaria.zap.manager.DebugModeChecker
import com.alsaria.zap.network.services.MaintenanceService
import kotlinx.coroutines.launch
import my.setel.client.model.maintenance.SystemMaintenanceStateDto
import repository.MaintenanceRepository
import repository.toMaintenanceState

class MaintenanceStateSubscription(
    private val maintenanceService: MaintenanceService,
    private val maintenanceRepo: MaintenanceRepository,
    private val debugModeManager: DebugModeChecker
) : SseSubscriber<SystemMaintenanceStateDto>(SystemMaintenanceStateDto::class.java) {
    /**
     * Built once and returned by the refresher getter, so every read gets this same instance. It
     * is given RESTART_INTERVAL, 120000 ms, and calls onRetry.
     */
    private val watchdog = Refresher(RESTART_INTERVAL, MaintenanceStateSubscription::class) { onRetry() }

    override val refresher: Refresher
        get() = watchdog

    override fun getRetryDelay(): Long = INTERVAL

    /**
     * Only the malaysia field is used. isAccessDebugMode is read for each event, so a change in
     * debug access shows up on the next message.
     */
    override fun onParsed(parsed: SystemMaintenanceStateDto) {
        scope.launch {
            maintenanceRepo.updateState(
                parsed.malaysia.toMaintenanceState(
                    debugModeManager.isAccessDebugMode()
                )
            )
        }
    }

    override suspend fun fetchUrl(): String {
        return maintenanceService.subscribeToSystemStateUpdates().subscriptionUrl
    }

    override fun onRetry() {
        maintenanceRepo.reset()
    }

    private companion object {
        private const val INTERVAL = 15000L
        /**
         * Two minutes, compared with the 15-second retry delay above.
         */
        private const val RESTART_INTERVAL = 120000L
    }
}
