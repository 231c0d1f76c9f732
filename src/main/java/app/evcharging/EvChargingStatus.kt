package app.evcharging

import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess

/**
 * Where an EV charging session stands. The server order states map onto Created to Cancelled
 * (EvChargingRepoImpl.toEvChargingStatus); the others are the screen's own steps and the error
 * states that particular backend error codes lead to. Only the completed and confirmed states
 * carry the session read from the server.
 */
sealed class EvChargingStatus {
    // Server order states
    data object Created : EvChargingStatus()
    data object ChargingInitiated : EvChargingStatus()
    data object ChargingStarted : EvChargingStatus()
    data class ChargingCompleted(val session: ReadEvChargingSessionSuccess) : EvChargingStatus()
    data class Confirmed(val session: ReadEvChargingSessionSuccess) : EvChargingStatus()
    data object Failed : EvChargingStatus()
    data object Expired : EvChargingStatus()
    data object RequiresAction : EvChargingStatus()
    data object Cancelled : EvChargingStatus()

    // Steps of the session screens
    data object Initial : EvChargingStatus()
    data object Idle : EvChargingStatus()
    data object Loading : EvChargingStatus()
    data object Resuming : EvChargingStatus()
    data object Submitting : EvChargingStatus()
    data object Processing : EvChargingStatus()
    data object Polling : EvChargingStatus()
    data object Waiting : EvChargingStatus()
    data object Pending : EvChargingStatus()
    data object PinRequired : EvChargingStatus()
    data object ActionRequired : EvChargingStatus()
    data object Starting : EvChargingStatus()
    data object Started : EvChargingStatus()
    data object Active : EvChargingStatus()
    data object Charging : EvChargingStatus()
    data object Stopping : EvChargingStatus()
    data object Stopped : EvChargingStatus()
    data object StopFailed : EvChargingStatus()
    data object Cancelling : EvChargingStatus()
    data object Rejected : EvChargingStatus()
    data object Ended : EvChargingStatus()
    data object Finished : EvChargingStatus()
    data object Completed : EvChargingStatus()
    data object Success : EvChargingStatus()
    data object Receipt : EvChargingStatus()

    // States that backend error codes of a session start lead to
    data object ChargerUnavailable : EvChargingStatus()
    data object AlreadyCharging : EvChargingStatus()
    data object CircleTransactionError : EvChargingStatus()
    data object GenericTransactionError : EvChargingStatus()
    data object Error : EvChargingStatus()

    /**
     * What the session screen shows for this status. The error states show the server's message
     * (the screen puts it in the title and description) with the live chat button; every other
     * status keeps the defaults.
     */
    val uiState: EvChargingUIState
        get() = when (this) {
            Cancelled, StopFailed, ChargerUnavailable, AlreadyCharging, CircleTransactionError,
            GenericTransactionError, Error -> EvChargingUIState(showError = true)
            else -> EvChargingUIState()
        }

    /** The session may still be cancelled: it is placed but charging has not started. */
    val isCancellable: Boolean
        get() = when (this) {
            Created, ChargingInitiated, Pending, Waiting, Starting -> true
            else -> false
        }
}
