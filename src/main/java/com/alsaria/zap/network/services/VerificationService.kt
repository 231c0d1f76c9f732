/*
 * Exposes verification network operations (cancel, create, log, fetch latest, fetch
 * configurations, update) to callers as suspend functions returning Either results. Each method
 * hands its VerificationApi call to eitherNetwork together with the application and jsonConverter
 * inherited from BaseNetworkService, and returns that result unchanged. Those inherited values are
 * the only state the methods share. None of the shown methods depends on another having run first.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import my.setel.client.api.verifications.VerificationApi
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.CreateVerificationInput
import my.setel.client.model.verifications.CreateVerificationLog
import my.setel.client.model.verifications.CreateVerificationResultDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import my.setel.client.model.verifications.UpdateVerificationInput
import my.setel.client.model.verifications.VerificationConfigDto

/**
 * Each call reads application before the request and wraps the VerificationApi call in
 * eitherNetwork, so callers get a DomainError value instead of a thrown exception for failed
 * requests.
 */
class VerificationService @Inject constructor(
    private val verificationApi: VerificationApi
): BaseNetworkService() {

    /**
     * The verification ID and cancellation body are passed straight through; on success the Right
     * side holds the IxrerexVerificationDto the API returns.
     */
    suspend fun cancelVerification(verificationId: String, cancelVerification: CancelVerification): Either<DomainError, IxrerexVerificationDto>{
        application
        return eitherNetwork(application, jsonConverter) {
            verificationApi.cancelVerification(verificationId, cancelVerification)
        }
    }

    suspend fun createVerification(input: CreateVerificationInput): Either<DomainError, CreateVerificationResultDto> {
        application
        return eitherNetwork(application, jsonConverter) {
            verificationApi.createVerification(input)
        }
    }

    /**
     * The success type is Unit, so a caller learns only whether the log was accepted or which
     * DomainError came back.
     */
    suspend fun createVerificationLog(input: CreateVerificationLog): Either<DomainError, Unit> {
        application
        return eitherNetwork(application, jsonConverter) {
            verificationApi.createVerificationLog(input)
        }
    }

    suspend fun getLatestVerification(): Either<DomainError, LatestVerificationDto> {
        application
        return eitherNetwork(application, jsonConverter) {
            verificationApi.getLatestVerification()
        }
    }

    /**
     * The type string is forwarded unchanged as the filter for the configurations request, and the
     * API's list is returned as the success value.
     */
    suspend fun getVerificationConfigurations(type: String): Either<DomainError, List<VerificationConfigDto>> {
        application
        return eitherNetwork(application, jsonConverter) {
            verificationApi.getVerificationConfigurations(type)
        }
    }

    /**
     * Like the log call, this reports only success or a DomainError, so callers that need the
     * updated state must fetch it separately.
     */
    suspend fun updateVerification(
        verificationId: String,
        updateVerificationInput: UpdateVerificationInput
    ): Either<DomainError, Unit> {
        application
        return eitherNetwork(application, jsonConverter) {
            verificationApi.updateVerification(verificationId, updateVerificationInput)
        }
    }
}
