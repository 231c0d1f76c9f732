package repository

import app.evcharging.EvChargingStatus
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess

/**
 * Defaults describe a session that has not started: Initial status, no body and no error.
 */
data class EvChargingSessionState(
    val status: EvChargingStatus = EvChargingStatus.Initial,
    val body: ReadEvChargingSessionSuccess? = null,
    val domainError: DomainError? = null,
)
