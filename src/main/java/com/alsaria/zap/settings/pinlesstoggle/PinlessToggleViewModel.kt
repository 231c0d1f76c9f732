/*
 * Handles the pinless toggles for on-street parking and store purchases. Each update first sends
 * analytics, then calls the account repository inside viewModelScope. The new value is published
 * through a read-only state flow only when that call succeeds. Both state flows start null,
 * meaning no change has been confirmed yet.
 */
package com.alsaria.zap.settings.pinlesstoggle

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import events.AnalyticsEvent

class PinlessToggleViewModel @Inject constructor(
    val accountRepo: AccountRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {

    /**
     * Written only after setStorePinless returns a value, so a failure leaves the previous state.
     */
    private val _storePinless = MutableStateFlow<Boolean?>(null)
    val storePinlessState: StateFlow<Boolean?> = _storePinless.asStateFlow()

    private val _onStreetPinless = MutableStateFlow<Boolean?>(null)
    val onStreetPinlessState: StateFlow<Boolean?> = _onStreetPinless.asStateFlow()

    /**
     * combine emits nothing until all three sources have emitted, and filterNotNull holds it back
     * until a PinlessConfig exists. distinctUntilChanged then drops any triple equal to the last
     * one.
     */
    val combinedSettings: Flow<Triple<String, String, PinlessConfig>> =
        combine(
            featureManager.observeStringVariable(FeatureFlag.OnStreetPinlessFlag),
            featureManager.observeStringVariable(FeatureFlag.StorePinlessFlag),
            featureManager.observeVariable(FeatureFlag.PinlessConfigFlag, null, PinlessConfig::class.java).filterNotNull()
        ) { onStreet, store, config ->
            Triple(first = onStreet, second = store, third = config)
        }.distinctUntilChanged()

    /**
     * A one-off read of the same config flag that combinedSettings observes, and it can return
     * null.
     */
    fun getPinlessConfig(): PinlessConfig? =
        featureManager.getVariable(FeatureFlag.PinlessConfigFlag, clazz = PinlessConfig::class.java)

    fun updateOnStreetPinless(isPinless: Boolean) {
        // Analytics are sent before the request, so they record the attempt even when the update
        // fails.
        trackPinlessChange(isPinless = isPinless, accountEvent = "on-street parking")
        if (isPinless) {
            // The parking event is sent only when pinless is switched on.
            trackOnStreetParking()
        }
        viewModelScope.launch {
            // Loading is cleared after both success and a handled failure, because
            // setLoading(false) follows the when block.
            setLoading(true)
            when (val result = accountRepo.setOnStreetPinless(isPinless)) {
                is Either.Value -> _onStreetPinless.value = isPinless
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun updateStorePinless(isPinless: Boolean) {
        trackPinlessChange(isPinless = isPinless, accountEvent = "store_purchase")
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.setStorePinless(isPinless)) {
                is Either.Value -> _storePinless.value = isPinless
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    private fun trackOnStreetParking() {
        analyticManager.trackEventModel(AnalyticsEvent.ParkingEvent("on-street parking"))
    }

    private fun trackPinlessChange(isPinless: Boolean, accountEvent: String) {
        val action = if (isPinless.not()) "enable" else "disable"
        analyticManager.trackEventModel(AnalyticsEvent.AccountToggleEvent(accountEvent, action))
    }
}
