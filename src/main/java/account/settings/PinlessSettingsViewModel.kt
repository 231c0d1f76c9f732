/*
 * Drives two no-PIN switches, one for on-street parking and one for store purchases. Each setter
 * first logs analytics, then in viewModelScope wraps one repository call between setLoading(true)
 * and setLoading(false). It publishes the chosen value to its state flow only when the call
 * returns Either.Value, and passes failures to handleError. Remote flag values reach the screen
 * through combinedFlow, while hitLimitSettings reads the on-street config once.
 */
package account.settings

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PinlessSettingsViewModel
@Inject
constructor(
    val accountRepo: AccountRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {
    // Stays null until a store-purchase change succeeds, then holds the last value the repository
    // accepted.
    private val pinlessStorePurchaseMutableFlow = MutableStateFlow<Boolean?>(null)
    val pinlessStorePurchaseFlow = pinlessStorePurchaseMutableFlow.asStateFlow()

    // Same rule as the store-purchase flow, but written only by setPinless.
    private val pinlessMutableFlow = MutableStateFlow<Boolean?>(null)
    val pinlessFlow = pinlessMutableFlow.asStateFlow()

    // combine emits nothing until all three sources have emitted, so it waits for a non-null
    // on-street config; distinctUntilChanged then drops any Triple equal to the previous one.
    val combinedFlow =
        combine(
            featureManager.observeValue(FeatureFlag.RequirePinStorePurchaseSettings),
            featureManager.observeValue(FeatureFlag.RequirePinSettingsDescription),
            featureManager.observeValue(FeatureFlag.RequirePinOnStreetSettings, null, PinOnStreetParkingConfig::class.java).filterNotNull()
        ) { a, b, c -> Triple(a, b, c) }.distinctUntilChanged()

    fun setPinless(isPinless: Boolean) {
        trackPinlessChange(isPinless, "on-street parking")
        // The confirm event is logged only when pinless is being turned on.
        if (isPinless) {
            trackOnStreetParking()
        }
        viewModelScope.launch {
            setLoading(true)

            when (val result = accountRepo.setPinlessStorePurchase(isPinless)) {
                is Either.Value -> pinlessMutableFlow.value = isPinless
                is Either.Failure -> handleError(result.error)
            }

            // Runs after both branches, so a failure also clears the loading state.
            setLoading(false)
        }
    }

    fun setPinlessStorePurchase(isPinless: Boolean) {
        trackPinlessChange(isPinless, "store_purchase")
        viewModelScope.launch {
            setLoading(true)

            when (val result = accountRepo.syncPinlessStorePurchase(isPinless)) {
                is Either.Value -> pinlessStorePurchaseMutableFlow.value = isPinless
                is Either.Failure -> handleError(result.error)
            }

            setLoading(false)
        }
    }

    val hitLimitSettings: PinOnStreetParkingConfig?
        get() = featureManager.getValue(FeatureFlag.RequirePinOnStreetSettings, clazz = PinOnStreetParkingConfig::class.java)

    // on-street parking
    private fun trackOnStreetParking() {
        analyticManager.trackEventModel(AccountEvent.AccountSecurityDisablePasscodeSettingsConfirm("on-street parking"))
    }

    private fun trackPinlessChange(
        isPinless: Boolean,
        accountEvent: String
    ) {
        // The passcode action is the opposite of the switch: isPinless true logs "disable", and
        // false logs "enable".
        val action = if (isPinless.not()) "enable" else "disable"
        analyticManager.trackEventModel(AccountEvent.AccountSecurityPasscodeSettingsSwitch(accountEvent, action))
    }
}
