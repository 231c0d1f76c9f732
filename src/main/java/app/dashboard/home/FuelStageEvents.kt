/*
 * Turns a fuel stage into a purchase-validation analytics event and passes its blocked and cached
 * flags through unchanged.
 */
package app.dashboard.home

import com.alsaria.zap.analytics.events.FuelEvent

fun FuelStage.toFuelEvent(): FuelEvent.FuelPurchaseValidation {
    // An error is reported under the event name of the stage that failed
    val eventName: String =
            when (this) {
                is FuelStage.StationDetailNotInSync -> "$eventName(${stationId})"
                is FuelStage.HasActiveOrder -> "$eventName(${orderId})"
                is FuelStage.Error -> this.stage.eventName
                else -> eventName
            }

    // Only an error stage supplies a message, which comes from its domain error.
    val errorMessage =
            when (this) {
                is FuelStage.Error -> this.error.errorMessage
                else -> null
            }
    return FuelEvent.FuelPurchaseValidation(
            eventName,
            errorMessage,
            this.blocked,
            this.cached
    )
}
