/*
 * Lets the user pick a reason for voiding a parking session and then submits the void request.
 * onOptionSelected stores the localized reason text in selectedReason, and voidSession reads it
 * later, so a reason must be chosen before voidSession does anything. A successful call that
 * returns a VOIDED session emits on voidedEvents. A failure is mapped to an error type and emitted
 * as SelfVoidedInfo. The option list comes from a feature-flag config.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.parking.SessionStatusEnum

class SelectSelfVoidedReasonViewModel @Inject constructor(
    private val featureManager: FeatureManager,
    val parkingRepo: ParkingRepo
) : BaseViewModel() {

    /**
     * Stays null until an option with a message is selected, and voidSession returns early while
     * it is null.
     */
    private val selectedReason = MutableStateFlow<String?>(null)

    /**
     * These flows have no replay, so an event emitted while nothing is collecting is lost.
     */
    private val closeEvents = MutableSharedFlow<Unit>()
    val closeEventsFlow = closeEvents.asSharedFlow()

    private val voidedEvents = MutableSharedFlow<Unit>()
    val voidedEventsFlow = voidedEvents.asSharedFlow()

    private val errorEvents = MutableSharedFlow<SelfVoidedInfo>()
    val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * filterNotNull skips null config values, and Eagerly starts collecting when the view model is
     * created, so this is null only until the first config arrives.
     */
    val voidOptions = featureManager.observeValue(
            featureFlag = FeatureFlag.APP_AFFILIATE_PARKING_VOID_OPTIONS_LIST,
            fallback = AutomatedParkingVoidOptionsConfig(),
            javaClazz = AutomatedParkingVoidOptionsConfig::class.java
        ).filterNotNull().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    fun onOptionSelected(option: SelfVoidedOption, appLanguage: AppLanguage) {

        // Set before the branch, so an "other reason" option also stores its text before the close
        // event.
        selectedReason.value = option.message?.getLocalizedText(appLanguage)

        if (option.isOtherReason == true) {
            viewModelScope.launch {
                closeEvents.emit(Unit)
            }
        } else {
            selectedReason.value = option.message?.getLocalizedText(appLanguage)
        }
    }

    fun voidSession(sessionId: String) {
        val reason = selectedReason.value ?: return

        viewModelScope.launch {

            setLoading(true)

            // API call to void session

            when (val result = parkingRepo.fetchUserSession(sessionId, reason)) {
                is Either.Value -> {
                    // A successful response with any other status emits nothing, though loading is
                    // still cleared below.
                    if(result.value.session?.status == SessionStatusEnum.VOIDED) {
                        voidedEvents.emit(Unit)
                    }
                }
                is Either.Failure -> {
                    // Uses the SetelStandardError status code if present, otherwise the HTTP code
                    // as a string. A failure that is not an ApiError gives null, which counts as
                    // retriable.
                    val errorCode = (result.error as? DomainError.ApiError<*>)?.let {
                        (it.error as? SetelStandardError)?.statusCode ?: it.httpCode.toString()
                    }
                    val errorType = determineErrorType(errorCode)
                    errorEvents.emit(
                        SelfVoidedInfo(
                            sessionId = sessionId,
                            errorType = errorType,
                            reason = reason
                        )
                    )
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }
    companion object {
        /**
         * For example, "404" gives NotRetriableError, while null or "503" gives
         * GeneralRetriableError.
         */
        fun determineErrorType(errorCode: String?): SelfVoidedFailedStatus = when (errorCode) {
            "404", "400", "500"-> SelfVoidedFailedStatus.NotRetriableError
            else -> SelfVoidedFailedStatus.GeneralRetriableError
        }
    }
}
