/*
 * Voids a parking session through the repository and reports the outcome on two shared flows.
 * voidSession runs in viewModelScope and turns the loading state on for the call. It emits on
 * sessionVoided only when the returned session has status VOIDED. On failure it emits a
 * SelfVoidedInfo whose error type is derived from the error's status code, then passes the error
 * to the base handler.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import androidx.lifecycle.viewModelScope

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.repo.ParkingRepo

import base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import my.setel.client.model.parking.SessionStatusEnum

class SelfVoidedViewModel @Inject constructor(
    private val parkingRepo: ParkingRepo
) : BaseViewModel() {

    /**
     * Has no replay, so an emission is dropped if nothing is collecting at that moment.
     */
    private val _sessionVoided = MutableSharedFlow<Unit>()
    val sessionVoided = _sessionVoided.asSharedFlow()

    private val _selfVoidedError = MutableSharedFlow<SelfVoidedInfo>()
    val selfVoidedError = _selfVoidedError.asSharedFlow()

    fun voidSession(
        sessionId: String,
        reason: String,
    ) {
        viewModelScope.launch {
            setLoading(true)
            val response = parkingRepo.fetchUserSession(sessionId, reason)
            when (response) {
                is Either.Value -> {
                    val parkingSession = response.value.session
                    // A success whose session is missing or not VOIDED emits nothing at all.
                    if (parkingSession?.status == SessionStatusEnum.VOIDED) {
                        _sessionVoided.emit(Unit)
                    }
                }

                is Either.Failure -> Unit
            }

            if (response is Either.Failure) {
                val domainError = response.error as? DomainError.ApiError<*>
                // Non-API errors leave the status code unknown
                val errorStatusCode = if (domainError == null) {
                    null
                } else if (domainError.error is SetelStandardError) {
                    // Prefers the API's own status code and falls back to the HTTP code as text,
                    // so 409 becomes "409".
                    domainError.error.statusCode ?: domainError.httpCode.toString()
                } else {
                    domainError.httpCode.toString()
                }

                val errorType =
                    SelectSelfVoidedReasonViewModel
                        .determineErrorType(
                            errorStatusCode
                        )

                _selfVoidedError.emit(
                    SelfVoidedInfo(
                        sessionId = sessionId,
                        errorType = errorType,
                        reason = reason,
                        isOtherReason = true
                    )
                )
            }

            if (response is Either.Failure) {
                handleError(response.error)
            }
            // Runs after both failure steps, and emit waits for active collectors, so loading can
            // stay on until they have received.
            setLoading(false)
        }
    }
}
