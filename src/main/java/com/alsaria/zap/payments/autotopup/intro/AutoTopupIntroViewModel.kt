/*
 * Runs an auto top-up eligibility check and turns its outcome into one-off AutoTopupAction events,
 * which the screen collects from events. startEligibilityCheck wraps the repository call in a
 * loading state and records an analytics event with the result. On success it emits Success. On
 * failure it hands the error to processEligibilityError, which picks a specific action from the
 * error details and the eligibility-screen feature flag, or falls back to the base class's
 * handleError.
 */
package com.alsaria.zap.payments.autotopup.intro

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.errors.AutoTopupEligibilityError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.utils.DateUtils2
import app.featureflags.FeatureFlag
import repository.CustomerLimitationRepository
import app.topup.state.AutoTopupAction
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AutoTopupIntroViewModel @Inject constructor(
    private val blacklistRepo: CustomerLimitationRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Created with no replay and no buffer. An action emitted while nothing is collecting is
     * dropped, and emit suspends until the current collectors take it.
     */
    private val mutableEvents: MutableSharedFlow<AutoTopupAction> = MutableSharedFlow()
    val events: SharedFlow<AutoTopupAction> = mutableEvents.asSharedFlow()

    /**
     * Branches are tried in order, so an error with a non-empty requirement list shows the
     * requirement sheet even if its code also matches a later branch. The first four branches need
     * the eligibility-screen flag, but the 3200022 branch and the fallback do not. With the flag
     * off, any code other than 3200022 becomes a StringError built from the error's message, which
     * is empty if the error has none.
     */
    private suspend fun processEligibilityError(error: DomainError) {
        sendTopupEvent(false)
        val showAutoTopupRequirement = featureManager.isEnabled(
            FeatureFlag.WalletAutoTopupEligibilityScreenEnabled,
        )
        when {
            error is DomainError.ApiError<*> && error.error is AutoTopupEligibilityError -> {
                when {
                    showAutoTopupRequirement && error.error.details?.requirements?.isNotEmpty() == true -> {
                        mutableEvents.emit(AutoTopupAction.ShowAutoTopupRequirement(requirements = (error.error as? AutoTopupEligibilityError)?.details?.requirements.orEmpty()))
                    }

                    showAutoTopupRequirement && error.error.errorCode == "3207005" -> {
                        mutableEvents.emit(AutoTopupAction.ShowLinkTrustedDeviceBottomSheet)
                    }

                    showAutoTopupRequirement && error.error.errorCode in listOf("3207008", "3207002", "3207006", "3207010") -> {
                        mutableEvents.emit(AutoTopupAction.ShowUnavailableAutoTopup)
                    }

                    showAutoTopupRequirement && error.error.errorCode == "3207009" -> {
                        mutableEvents.emit(AutoTopupAction.ShowCoolingPeriod(message = error.error.message.orEmpty()))
                    }
                    error.error.errorCode == "3200022" -> mutableEvents.emit(AutoTopupAction.ShowKycVerification)
                    else -> handleError(
                        DomainError.StringError(
                            ViewError.StringError(error.error.message.orEmpty())
                        )
                    )
                }
            }

            else -> handleError(error)
        }
    }

    /**
     * Called with false at the start of every failure path and with true on success, so each
     * outcome sends one eligibility event stamped with the current time in ISO format.
     */
    private fun sendTopupEvent(isEligible: Boolean) {
        analyticManager.trackEventModel(
            TopupEvent.AutoTopupEligible(
                dateTime = DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis())),
                status = isEligible,
            )
        )
    }

    fun startEligibilityCheck() {
        viewModelScope.launch {
            setLoading(true)
            blacklistRepo.checkAutoTopupEligibility().apply {
                onValue {
                    sendTopupEvent(true)
                    mutableEvents.emit(AutoTopupAction.Success)
                }
                onFailure {
                    processEligibilityError(it)
                }
            }
            setLoading(false)
        }
    }
}
