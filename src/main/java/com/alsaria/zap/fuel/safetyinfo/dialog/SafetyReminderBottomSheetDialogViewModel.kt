/*
 * Turns on the account's safety reminder when the user accepts it, logs which entry point they
 * came from, and then signals collectors of eventFlow; the flag read from handle picks the
 * analytics label.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import base.BaseViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.argument
import dagger.hilt.android.lifecycle.HiltViewModel
import events.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class SafetyReminderBottomSheetDialogViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read through handle; true sends the one-tap label, false the fuel-flow label.
     */
    private val fromOneTapFuel: Boolean by handle.argument()

    /**
     * With no replay or buffer, emit waits for active collectors, and an emission with no
     * collector is lost.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    fun saveReminder(): Job = launchLoadingAction(isBlocking = true) {
        val res = accountRepo.updateSafetyReminder(isReminderEnabled = true)

        if (fromOneTapFuel) {
            analyticManager.trackEventModel(AnalyticsEvent.SafetyReminderAccepted("one_tap_refuel_set_up"))
        } else {
            analyticManager.trackEventModel(AnalyticsEvent.SafetyReminderAccepted("fuel_flow"))
        }

        // Runs only after the update and tracking finish; an exception from the update skips both.
        events.emit(Unit)
        res
    }
}
