/*
 * Wraps the auto assistance data source so that each call runs on the main dispatcher, and keeps
 * the status from the latest successful job lookup. Only getLatestJob updates that status here: on
 * an Either.Value it passes the response to cacheSuccess, which stores the response's docs. An
 * error leaves the previous status in place. Callers observe statusFlow, which is null until the
 * first success. Job-by-id and service-type lookups pass straight through without caching.
 */
package com.alsaria.zap.data.repo

import app.dispatch.DispatcherProvider
import autoassistance.ServiceType
import app.remote.api.AutoAssistanceRepository
import com.alsaria.zap.data.datasource.AutoAssistanceDataSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import my.setel.client.model.autoassistance.AutoAssistanceJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceLatestJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceStatus

@Singleton
class AutoAssistanceRepositoryImpl @Inject constructor(
    private val autoAssistanceService: AutoAssistanceDataSource,
    private val dispatchersProvider: DispatcherProvider,
) : AutoAssistanceRepository {

    /**
     * Starts as null. Because this is a state flow, assigning a value equal to the current one
     * does not notify collectors again.
     */
    private val status = MutableStateFlow<AutoAssistanceStatus?>(null)

    override suspend fun getLatestJob(): Either<DomainError, AutoAssistanceLatestJobResponse> {
        return withContext(dispatchersProvider.mainDispatcher) {
            autoAssistanceService.getLatestJob()
                .also { response -> if (response is Either.Value) cacheSuccess(response.value) }
        }
    }

    override fun cacheSuccess(autoAssistanceSuccess: AutoAssistanceLatestJobResponse) {
        status.value = autoAssistanceSuccess.docs
    }

    /**
     * Returns the same backing flow typed as read-only, so observers see every value that
     * cacheSuccess writes.
     */
    override val statusFlow: StateFlow<AutoAssistanceStatus?>
        get() = status

    override suspend fun getJobId(id: String): Either<DomainError, AutoAssistanceJobResponse> {
        return withContext(dispatchersProvider.mainDispatcher) {
            autoAssistanceService.getJobId(id)
        }
    }

    override suspend fun getServiceTypes(): Either<DomainError, List<ServiceType>> {
        return withContext(dispatchersProvider.mainDispatcher) {
            autoAssistanceService.getServiceTypes()
        }
    }
}
