/*
 * Declares auto-assistance data access: suspend lookups of service types, the latest job and a job
 * by id, each giving DomainError or a value through Either.
 */
package app.remote.api

import autoassistance.ServiceType
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.autoassistance.AutoAssistanceJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceLatestJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceStatus

interface AutoAssistanceRepository {
    suspend fun getServiceTypes(): Either<DomainError, List<ServiceType>>
    suspend fun getLatestJob(): Either<DomainError, AutoAssistanceLatestJobResponse>
    suspend fun getJobId(id: String): Either<DomainError, AutoAssistanceJobResponse>
    /**
     * The status type is nullable, so collectors must handle null.
     */
    val statusFlow: StateFlow<AutoAssistanceStatus?>
    /**
     * Not a suspend call, so it can be made from non-coroutine code.
     */
    fun cacheSuccess(autoAssistanceSuccess: AutoAssistanceLatestJobResponse)
}
