/*
 * Declares maintenance access: fetching the schedule for named services, syncing wallet states,
 * updating the current MaintenanceState, observing it as a StateFlow and resetting.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.maintenance.MaintenanceScheduleResponse

interface MaintenanceRepository {
    suspend fun syncWalletStates()
    suspend fun fetchMaintenanceSchedule(services: List<String>): Either<DomainError, MaintenanceScheduleResponse?>
    suspend fun updateState(state: MaintenanceState)
    fun observeState(): StateFlow<MaintenanceState>
    fun reset()
}
