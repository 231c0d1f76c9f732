/*
 * Declares the contract for loading auto-assistance service types and jobs, each call yielding
 * either a DomainError or the result.
 */
package com.alsaria.zap.data.datasource

import autoassistance.ServiceType
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.autoassistance.AutoAssistanceJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceLatestJobResponse

/**
 * Each call is suspend, so callers must run it from a coroutine.
 */
interface AutoAssistanceDataSource {
    suspend fun getServiceTypes(): Either<DomainError, List<ServiceType>>
    suspend fun getLatestJob(): Either<DomainError, AutoAssistanceLatestJobResponse>
    suspend fun getJobId(id: String): Either<DomainError, AutoAssistanceJobResponse>
}
