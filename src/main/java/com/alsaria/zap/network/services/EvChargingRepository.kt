/*
 * Exposes EV charging session and station requests as suspend functions. Each passes one API call
 * to eitherNetwork, along with application, jsonConverter and EvChargingError::class, and returns
 * its Either of DomainError or the response type. Session create, read, cancel, stop and list go
 * through evChargingApi. The QR link check and station read go through evChargingPublicApi. The
 * class keeps no mutable state of its own, so calls may be made in any order.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.EvChargingError
import javax.inject.Inject
import my.setel.client.api.ev_charging.EvChargingApi
import my.setel.client.api.ev_charging.EvChargingPublicApi
import my.setel.client.model.ev_charging.CreateSessionEvChargingInput
import my.setel.client.model.ev_charging.CreateSessionEvChargingSuccess
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.ev_charging.ReadEvStationSuccess
import okhttp3.ResponseBody

/**
 * Both APIs are supplied by injection. The application and jsonConverter used below are not
 * declared here, so they come from BaseNetworkService.
 */
class EvChargingRepository @Inject constructor(
    private val evChargingApi: EvChargingApi,
    private val evChargingPublicApi: EvChargingPublicApi,
) : BaseNetworkService() {

    suspend fun createEvChargingSession(
        createSessionEvChargingInput: CreateSessionEvChargingInput
    ): Either<DomainError, CreateSessionEvChargingSuccess> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingApi.createSession(createSessionEvChargingInput)
        }
    }

    suspend fun getEvChargingSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingApi.readSession(sessionId)
        }
    }

    /**
     * Makes the same readSession call as getEvChargingSession, so either one gives the same lookup
     * of a session by id.
     */
    suspend fun fetchEvChargingSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingApi.readSession(sessionId)
        }
    }

    /**
     * Cancelling returns the same session model type as reading a session.
     */
    suspend fun cancelEvChargingSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingApi.cancelSession(sessionId)
        }
    }

    suspend fun stopEvChargingSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingApi.stopSession(sessionId)
        }
    }

    suspend fun getEvChargingSessions(): Either<DomainError, List<ReadEvChargingSessionSuccess>> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingApi.getSessions()
        }
    }

    /**
     * Returns the raw ResponseBody without parsing it, so callers must read the body themselves.
     */
    suspend fun checkQrLinkFormat(station: String): Either<DomainError, ResponseBody> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingPublicApi.checkQRLinkFormat(station)
        }
    }

    /**
     * Station data comes from the public API, unlike the session calls above.
     */
    suspend fun getEvStation(evStationId: String): Either<DomainError, ReadEvStationSuccess> {
        return eitherNetwork(application, jsonConverter, EvChargingError::class) {
            evChargingPublicApi.readEvStation(evStationId)
        }
    }
}
