/*
 * Keeps the current maintenance state in a state flow that starts from a default MaintenanceState
 * and mirrors its top-up card flag onto stored wallets. reset launches a read of the system state
 * in the repository scope, converts the malaysia entry using the debug-mode flag, and hands it to
 * updateState. updateState publishes the new state first and then calls syncWalletStates, which
 * updates wallet rows inside one database transaction. fetchMaintenanceSchedule passes the service
 * result through and changes neither the state nor any wallet.
 */
package com.alsaria.zap.repo

import androidx.room.withTransaction
import app.dispatch.DispatcherProvider
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.manager.DebugModeChecker
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.MaintenanceService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.maintenance.CountrySystemMaintenanceStateDto
import my.setel.client.model.maintenance.MaintenanceScheduleResponse
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.toMaintenanceState

@Singleton
class MaintenanceRepositoryImpl @Inject constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val maintenanceService: MaintenanceService,
    private val debugModeManager: DebugModeChecker,
    override val database: ZapDatabase,
    private val walletDao: WalletDao
) : TransactionalRepository(), MaintenanceRepository {

    private val maintenanceStateFlow = MutableStateFlow(MaintenanceState())
    override fun observeState(): StateFlow<MaintenanceState> = maintenanceStateFlow

    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    // Aligns each stored wallet's maintenance flag with the current top-up card state.
    override suspend fun syncWalletStates() {
        // Wrapping the loop in a transaction makes all setMaintenance writes commit together, so a
        // failure partway through rolls every write back.
        database.withTransaction {
            walletDao.getWalletList().forEach { wallet ->
                if (wallet.isMaintenance != maintenanceStateFlow.value.isTopupCard) {
                    walletDao.setMaintenance(wallet.id, maintenanceStateFlow.value.isTopupCard)
                }
            }
        }
    }

    override suspend fun fetchMaintenanceSchedule(services: List<String>): Either<DomainError, MaintenanceScheduleResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            maintenanceService.getRunningSchedulesByVariable(services)
        }

    override fun reset() {
        // Fire-and-forget: reset returns at once, and an error result is dropped without changing
        // the state or any wallet.
        scope.launch(dispatchersProvider.mainDispatcher) {
            val either = maintenanceService.readSystemState()
            if (either is Either.Value) {
                val systemState: CountrySystemMaintenanceStateDto = either.value.malaysia
                updateState(
                    systemState.toMaintenanceState(
                        debugModeManager.isAccessDebugMode()
                    )
                )
            }
        }
    }

    override suspend fun updateState(newState: MaintenanceState) {
        // The state is published before the wallet sync, so observers can see the new state while
        // wallet rows still hold old flags.
        maintenanceStateFlow.value = newState
        syncWalletStates()
    }
}
