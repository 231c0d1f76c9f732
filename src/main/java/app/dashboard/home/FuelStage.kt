/*
 * Lists the outcomes of the checks run before a fuel purchase, each with the event name used to
 * report it. The blocked and cached flags live on the base class, so any stage can carry them
 * after it is built.
 */
package app.dashboard.home

import androidx.annotation.StringRes
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText

sealed class FuelStage(val eventName: String) {
    /**
     * These are mutable and outside every data class constructor, so equals, hashCode and copy
     * ignore them, and copy resets them to null.
     */
    var blocked: Boolean? = null
    var cached: Boolean? = null

    data class Fraud(@StringRes val errorMessage: Int = 0) : FuelStage("blacklisted")

    data class FraudErrorFromVariable(val errorMessage: MultilingualText?) :
            FuelStage("blacklisted")

    data object MockLocation : FuelStage("mock_location")

    data class HasActiveOrder(
            val orderId: String? = null,
            val isErrorAfterDismiss: Boolean = false
    ) : FuelStage("has_active_order")

    data class StationDetailNotInSync(val stationId: String) :
            FuelStage("station_detail_not_in_sync")

    /**
     * The empty name is never reported, because the event takes the wrapped stage's name instead.
     */
    data class Error(val stage: FuelStage, val error: DomainError) : FuelStage("")

    data object StationFeaturesNotInSync : FuelStage("station_features_not_synced")

    data object StationNotMatched : FuelStage("station_not_matched")

    data object InsufficientBalance : FuelStage("insufficient_wallet_balance")

    data class Passed(
            val stationId: String,
            val showSafetyInfo: Boolean,
            val selectedPump: String?
    ) : FuelStage("passed") {
        val isPumpSelected = selectedPump != null
    }
}
