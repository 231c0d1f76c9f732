/*
 * Runs the safety-guideline setup step. It turns an account setting on through the repository,
 * then records an analytics event whose label depends on fromOneTapFuel. It then signals
 * completion on setupDone and passes any failure to handleError, with loading shown for the whole
 * coroutine.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SafetyInfoViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read through savedStateValue from the SavedStateHandle; it only picks which analytics label
     * startSetup sends.
     */
    private val fromOneTapFuel: Boolean by handle.savedStateValue()

    /**
     * A default MutableSharedFlow keeps no replay, so a collector that subscribes after the emit
     * misses the completion signal.
     */
    private val mutableSetupDone = MutableSharedFlow<Unit>()
    val setupDone: SharedFlow<Unit> = mutableSetupDone.asSharedFlow()

    fun startSetup(): Job = viewModelScope.launch {
        setLoading(true)
        // update the account setting, notify that the setup is done and show the error if it failed
        val result = accountRepo.updateAccountSettings(true)
        if (fromOneTapFuel) {
            analyticManager.trackEventModel(FuelEvent.SafetyGuidelines("one_tap_refuel_set_up"))
        } else {
            analyticManager.trackEventModel(FuelEvent.SafetyGuidelines("fuel_flow"))
        }
        // Emitted whether the update succeeded or failed, and before handleError runs, so
        // collectors see completion first.
        mutableSetupDone.emit(Unit)
        if (result is Either.Failure) {
            handleError(result.error)
        }
        setLoading(false)
    }
}
