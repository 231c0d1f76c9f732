/*
 * Contract for an EV charging session: create, read, refresh, stop and cancel return Either
 * results, and the current status, a session pair and the chosen stations are held as state that
 * callers observe, update and reset.
 */
package repository

import app.evcharging.EvChargingStatus
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.ev_charging.CreateSessionEvChargingInput
import my.setel.client.model.ev_charging.CreateSessionEvChargingSuccess
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess

interface EvChargingSessionStore {
    fun observeSessionState(): StateFlow<EvChargingSessionState>
    suspend fun readSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess>
    fun getStations(): List<PlaceRow>
    suspend fun cancelSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess>
    /**
     * Body and domainError default to null, so a status can be set without a response or an error.
     */
    fun updateSessionStatus(status: EvChargingStatus, body: ReadEvChargingSessionSuccess? = null, domainError: DomainError? = null)
    fun setStations(stations: List<PlaceRow>)
    suspend fun createSession(sessionPayload: CreateSessionEvChargingInput): Either<DomainError, CreateSessionEvChargingSuccess>
    suspend fun getSessionId(): String?
    suspend fun refreshSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess>
    /**
     * The pair may be null, and either string inside it may also be null.
     */
    fun observeSessionPair(): StateFlow<Pair<String?, String?>?>
    fun reset()
    suspend fun stopSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess>
}
