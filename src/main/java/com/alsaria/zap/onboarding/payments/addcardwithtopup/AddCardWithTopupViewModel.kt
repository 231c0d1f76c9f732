/*
 * Runs the onboarding step where a user picks a top-up amount and a card, then loads money into
 * their wallet. At start the view model picks the wallet's default card. It builds the preset
 * amount list from the chosen amount and balance-based limits. It also merges amount, card,
 * location and loading state into a TopupInput the screen can submit. submitTopup first runs the
 * fraud-profile check, then tracks analytics and hands off to submitCardTopup, which sends the
 * request and emits a TopupCardData result or reports an error.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.payments.topup.toTopupInput
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.CustomerLimitationRepository

class AddCardWithTopupViewModel @Inject constructor(
    private val blacklistRepo: CustomerLimitationRepository,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
    locationRequester: LocationRequester,
) : BaseViewModel() {
    private val topupSource = TopupSource.ONBOARDING

    /**
     * Pairs a fixed minimum of 10 with the current balance as the maximum, re-emitting on every
     * balance change; a balance of 250 gives (10, 250), which presetAmounts destructures into each
     * entry's limits.
     */
    private val amountLimits = walletRepo.observeBalance().map { BigDecimal(10) to it }

    /**
     * Null until the user picks an amount; while null, topupInputs yields Invalid(2).
     */
    private val selectedAmount = MutableStateFlow<TopupPresetAmount?>(null)

    private val selectedPaymentMethod = MutableStateFlow<TopupPaymentMethod?>(null)
    val paymentMethod: StateFlow<TopupPaymentMethod?> = selectedPaymentMethod.asStateFlow()

    /**
     * No replay or buffer, so a popup emitted while nothing collects is dropped.
     */
    private val mutablePopupMessages = MutableSharedFlow<MultilingualText>()
    val popupMessages: SharedFlow<MultilingualText> = mutablePopupMessages.asSharedFlow()

    init {
        viewModelScope.launch {
            // Only the first emission of payment methods is used: the default method wins,
            // otherwise the first one; an empty list or no emission leaves the method null.
            walletRepo.observePaymentMethods().firstOrNull()?.let { paymentMethods ->
                (paymentMethods.find { it.isDefault } ?: paymentMethods.firstOrNull())?.let { wallet ->
                    TopupPaymentMethod.Card(wallet)
                }?.let {
                    setPaymentMethodValue(it)
                }
            }
        }
    }

    /**
     * Raised around the fraud check and the top-up request; submitTopup reads it to refuse a
     * second submit while either is in flight.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    val topupInputs =
        combine(
            selectedAmount,
            selectedPaymentMethod,
            locationRequester.userLocationFlow,
            getLoadingEvent(),
        ) { amount, paymentMethod, userLocation, isLoading ->
            if (isLoading) {
                // The loading event from the base class takes precedence over every other input,
                // so nothing is submittable during a load.
                TopupInput.Invalid(1)
            } else {
                if (amount == null || paymentMethod == null) {
                    TopupInput.Invalid(2)
                } else {
                    // Location and the ONBOARDING source are attached here, so the built input
                    // changes whenever the user's location flow emits.
                    paymentMethod.toTopupInput(
                        topupAmount = amount,
                        userLocation = userLocation,
                        source = topupSource,
                    )
                }
            }
        }

    /**
     * Recomputed on every selection or balance change; selecting the preset 50 marks only index 1
     * as selected and leaves the custom entry at zero and unselected.
     */
    val presetAmounts =
        combine(
            selectedAmount,
            amountLimits,
        ) { selected, (min, max) ->
            val presets =
                listOf(20, 50, 100).mapIndexed { i, amount ->
                    val bigAmount = BigDecimal(amount)
                    TopupPresetAmount.PresetAmount(
                        index = i,
                        amount = bigAmount,
                        minTopupLimit = min,
                        maxTopupLimit = max,
                        isSelected = selected is TopupPresetAmount.PresetAmount && selected.amount == bigAmount,
                    )
                }

            // A custom amount survives only while the custom entry is the selection; picking a
            // preset resets the custom field to zero.
            val customAmount = (selected as? TopupPresetAmount.CustomAmount)?.amount ?: BigDecimal.ZERO

            // The custom entry always comes last with index presets.size, which is 3. stateIn
            // starts with an empty list and stops the upstream 5 seconds after the last collector
            // leaves.
            presets +
                TopupPresetAmount.CustomAmount(
                    index = presets.size,
                    amount = customAmount,
                    minTopupLimit = min,
                    maxTopupLimit = max,
                    isSelected = selected is TopupPresetAmount.CustomAmount,
                )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList(),
        )

    /**
     * Emits one TopupCardData per successful top-up, with no replay for late collectors.
     */
    private val mutableTopupResults = MutableSharedFlow<TopupCardData>()
    val topupResults: SharedFlow<TopupCardData> = mutableTopupResults.asSharedFlow()

    private fun setPaymentMethodValue(topupPaymentMethod: TopupPaymentMethod?) {
        selectedPaymentMethod.value = topupPaymentMethod
    }

    /**
     * Passing null clears the selection, which turns topupInputs back into Invalid(2).
     */
    fun setSelectedAmount(topupAmount: TopupPresetAmount?) {
        selectedAmount.value = topupAmount
    }

    /**
     * @param overlay - boolean flag that controls the display of overlay loading indicator
     * @return - true if a customer is allowed for further checks (or unknown status), otherwise not allowed
     */
    private suspend fun checkFraudProfile(overlay: Boolean): Boolean =
        suspendCoroutine { continuation ->
            // The check runs in viewModelScope; the caller resumes as soon as the outcome is known
            viewModelScope.launch {
                // The overlay is optional, but mutableLoading is always raised so the guard in
                // submitTopup also covers the fraud check.
                if (overlay) setLoading(true)
                mutableLoading.value = true
                val result = blacklistRepo.readCurrentUserFraudProfile()
                mutableLoading.value = false

                val success =
                    when (result) {
                        is Either.Failure ->
                            when (result.error) {
                                is DomainError.ApiError<*> -> {
                                    // An API error is treated as an unknown status and lets the
                                    // user continue, as the KDoc describes.
                                    true
                                }

                                else -> {
                                    // if there's a problem getting a blacklist status, we do not allow any action re topup
                                    handleError(result.error)
                                    false
                                }
                            }

                        is Either.Value -> {
                            // Each branch below yields exactly one Boolean, so the continuation is
                            // resumed exactly once.
                            with(result.value) {
                                when {
                                    !isUserBlockedFromTopup() -> {
                                        true
                                    }

                                    // For this block, the popup text comes from a feature flag; if
                                    // the flag returns null, no popup is shown but the top-up is
                                    // still refused.
                                    isUserBlockedFromTopupAndCharge() -> {
                                        featureManager
                                            .getValue(
                                                FeatureFlag.BlockedTopupMessage,
                                                null,
                                                clazz = MultilingualText::class.java,
                                            )
                                            ?.let {
                                                mutablePopupMessages.emit(it)
                                            }
                                        false
                                    }

                                    else -> {
                                        // Any other blocked state shows the generic blocked-user
                                        // string through the base error handling.
                                        handleError(
                                            DomainError.ResourceError(R.string.common_blocked_user),
                                        )
                                        false
                                    }
                                }
                            }
                        }
                    }
                // The caller resumes with the outcome first; hiding the overlay happens afterwards
                // in this coroutine.
                continuation.resume(success)

                if (overlay) setLoading(false)
            }
        }

    private fun submitCardTopup(topupInput: TopupInput.Card) {
        viewModelScope.launch {
            // The loading flag spans only the network call, so topupInputs and the submit guard
            // see the request as in flight.
            mutableLoading.value = true
            val result =
                walletRepo.topupViaCreditCard(
                    topupInput.toCreateWalletTopupInput(),
                )
            mutableLoading.value = false
            when (result) {
                is Either.Failure -> {
                    // The full input is logged to crash reporting before any error-specific
                    // handling.
                    CrashReporter.logMessage(topupInput.toString())
                    // API and network failures both produce a failed TopupProcess event with their
                    // error code and message; other errors send no analytics event but still reach
                    // handleError below.
                    when (val error = result.error) {
                        is DomainError.ApiError<*> -> {
                            analyticManager.trackEventModel(
                                TopupEvent.TopupProcess(
                                    source = topupSource,
                                    isSuccessful = false,
                                    topupInput = topupInput,
                                    errorCode = error.errorCode,
                                    errorMessage = error.errorMessage,
                                ),
                            )
                        }

                        is DomainError.NetworkException -> {
                            analyticManager.trackEventModel(
                                TopupEvent.TopupProcess(
                                    source = topupSource,
                                    isSuccessful = false,
                                    topupInput = topupInput,
                                    errorCode = error.errorCode,
                                    errorMessage = error.errorMessage,
                                ),
                            )
                        }

                        else -> {}
                    }
                }

                is Either.Value -> {
                    analyticManager.trackEventModel(
                        TopupEvent.TopupProcess(
                            source = topupSource,
                            isSuccessful = true,
                            topupInput = topupInput,
                        ),
                    )
                    // The reported amount is taken from the create-top-up input built again from
                    // topupInput, not from the response.
                    mutableTopupResults.emit(
                        result.value.toTopupCardData(topupInput.toCreateWalletTopupInput().amount),
                    )
                }
            }

            // Errors are surfaced only after the analytics for the failure have been sent.
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }

    fun submitTopup(topupInput: TopupInput.Card) {
        // Ignores taps while a fraud check or top-up request is running.
        if (loading.value) return

        viewModelScope.launch {
            // Runs without the overlay, so only the loading flag signals the check.
            val isAllowed = checkFraudProfile(overlay = false)
            // A refused or unknown-failure check stops here, before any submit analytics are
            // recorded.
            if (!isAllowed) return@launch
            analyticManager.trackEventModel(TopupEvent.SubmitTopup(topupInput))
            analyticManager.trackAdjustEvent(AdjustEventToken.TOPUP_SUBMIT)
            // The request runs in its own coroutine, so this launch finishes once analytics are
            // sent.
            submitCardTopup(topupInput)
        }
    }
}
