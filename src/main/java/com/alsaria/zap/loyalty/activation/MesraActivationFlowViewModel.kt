/*
 * Runs a loyalty-card activation flow: it loads the account, records the chosen identity type and
 * number, searches for existing cards, then updates the account and activates a card. The outcome
 * goes into `mutableState` as a `MesraActivationStateEnum`, and `buttonEnabled` and `account` are
 * exposed as read-only StateFlows. `cardNumber` links the steps: search stores a found card's
 * media id in it, and `activateCard` then takes the physical-card path through `switchToPhysical`
 * instead of calling `processActivation` directly. `loadAccount` must fill `account` first,
 * because the identity setters and the search do nothing useful on a null account.
 */
package com.alsaria.zap.loyalty.activation

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.MesraActivationEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SearchLoyaltyCardError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.CardUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.IdentityTypeEnum
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.accounts.UpdateAccountInput
import my.setel.client.model.loyalty.FailedActivationReasonEnum
import repository.LoyaltyRepository

class MesraActivationFlowViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {
    /**
     * Set only in `beginActivation`, so it becomes true only on the `switchToPhysical` path and
     * never when `activateCard` calls `processActivation` directly.
     */
    var started = false
        private set

    /**
     * Processing covers activations still pending, Locked is set after a search reports its limit
     * reached, and the two card-found values come from `searchByIdNumber`.
     */
    enum class MesraActivationStateEnum {
        Initial,
        Success,
        Processing,
        FailOthers,
        FailFieldsNotMatched,
        Locked,
        MultipleLoyaltyCardsFound,
        ExistingLoyaltyCardFound,
    }

    private val mutableAccount = MutableStateFlow<ReadAccountSuccess?>(null)
    val account = mutableAccount.asStateFlow()

    /**
     * Filled only when activation reports mismatched fields, falling back to "unknown" when the
     * account state has no id.
     */
    var mesraId: String = ""
        private set

    private val mutableState = MutableStateFlow(MesraActivationStateEnum.Initial)
    val state = mutableState.asStateFlow()

    private fun lock() {
        mutableState.value = MesraActivationStateEnum.Locked
    }

    private val mutableButtonEnabled = MutableStateFlow(true)
    val buttonEnabled = mutableButtonEnabled.asStateFlow()

    /**
     * Reports the error through the base class, then clears the loading flag the caller set.
     */
    private suspend fun handleErrorAndStopLoading(domainError: DomainError) {
        handleError(domainError)
        setLoading(false)
    }

    private fun onFieldsNotMatched(mesraId: String?) {
        this.mesraId = mesraId ?: "unknown"
        setLoading(false)
        mutableState.value = MesraActivationStateEnum.FailFieldsNotMatched
    }

    private fun onOtherFailure() {
        setLoading(false)
        mutableState.value = MesraActivationStateEnum.FailOthers
    }

    private fun showProcessing() {
        mutableState.value = MesraActivationStateEnum.Processing
    }

    private fun onSuccess() {
        analyticManager.trackEventModel(MesraActivationEvent.ActivationCompleted)
        analyticManager.trackPeopleEvent(EventParam.HAS_MESRA_REDEMPTION, "1")
        mutableState.value = MesraActivationStateEnum.Success
    }

    private fun onExistingCardFound() {
        mutableState.value = MesraActivationStateEnum.ExistingLoyaltyCardFound
    }

    private fun onMultipleCardsFound() {
        mutableState.value = MesraActivationStateEnum.MultipleLoyaltyCardsFound
    }

    /**
     * Holds the media id of the single card found by search, and a non-blank value makes
     * `activateCard` switch to that physical card before activating.
     */
    var cardNumber = ""

    private suspend fun beginActivation() {
        started = true
        processActivation()
    }

    /**
     * A value with a null `failedActivationReason` means success, a non-null reason picks a
     * failure or pending state, and API failures are split by `errorName`.
     */
    private suspend fun processActivation() {
        when (val result = loyaltyRepo.activateCard()) {
            is Either.Value -> result.value.failedActivationReason?.let { reason ->
                when (reason) {
                    // The vendor status still being issued is shown as in progress, not as a
                    // failure.
                    FailedActivationReasonEnum.VENDORSTATUSISSUED -> {
                        analyticManager.trackEventModel(MesraActivationEvent.ActivationFailedWithReasonEnum(reason))
                        showProcessing()
                    }

                    // fields not matching with our records -> show field not match
                    FailedActivationReasonEnum.FIELDSNOTMATCHING -> {
                        analyticManager.trackEventModel(MesraActivationEvent.ActivationFailedWithReasonEnum(reason))
                        onFieldsNotMatched(accountRepo.observeAccountState().mesraId)
                    }

                    // reason is OTHERISSUE
                    FailedActivationReasonEnum.OTHERISSUE -> {
                        analyticManager.trackEventModel(MesraActivationEvent.ActivationFailedWithReasonEnum(reason))
                        onOtherFailure()
                    }
                }
            } ?: onSuccess() // reason is null

            is Either.Failure -> when (val error = result.error) {
                is DomainError.ApiError<*> -> when (error.errorName) {
                    "CardPendingActivationError" -> {
                        // A pending card leads to the same Processing state as VENDORSTATUSISSUED.
                        analyticManager.trackEventModel(MesraActivationEvent.ActivationFailedWithDomainError(error))
                        showProcessing()
                    }

                    "InputValidationError" -> {
                        analyticManager.trackEventModel(MesraActivationEvent.ActivationFailedWithDomainError(error))
                        // Input validation errors are handled like FIELDSNOTMATCHING, showing the
                        // mismatch screen with the stored id.
                        onFieldsNotMatched(accountRepo.observeAccountState().mesraId)
                    }

                    else -> {
                        analyticManager.trackEventModel(MesraActivationEvent.ActivationFailedWithDomainError(error))
                        handleErrorAndStopLoading(error)
                    }
                }

                else -> handleErrorAndStopLoading(error)
            }
        }
    }

    fun selectIdentityType(index: Int) {
        // The index picks an `IdentityTypeEnum` constant by position, so an index outside its
        // range throws, and a null account stays null.
        mutableAccount.update { it?.copy(IdentityTypeEnum.values()[index]) }
        val idType = account.value?.idTypeIndex
        // Only OLD_IC_NUMBER and PASSPORT_NUMBER enable the button, so any other type or a missing
        // account disables it.
        mutableButtonEnabled.value = idType == UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER ||
            idType == UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER
    }

    /**
     * Loading is cleared after either branch, and on failure the previous account value is kept.
     */
    fun loadAccount() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.fetchAccount()) {
                is Either.Value -> mutableAccount.value = result.value
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * Search for existing loyalty cards using the identity type and number provided
     */
    fun searchByIdNumber(idNumber: String) {
        // With no account or no id type the search is skipped entirely and the typed number is not
        // stored.
        val idIndex = account.value?.idTypeIndex ?: return
        mutableAccount.update { it?.copy(identityNumber = idNumber) }

        viewModelScope.launch {
            setLoading(true)
            when (val result = loyaltyRepo.searchLoyaltyCards(idIndex, idNumber)) {
                is Either.Value -> {
                    val res = result.value
                    // With 0 cards activation starts; with 1 card whose mediaId is "123" it stores
                    // "123" and reports an existing card; with 1 card lacking a mediaId, or with 2
                    // or more, it reports multiple cards.
                    when (res.cardsInfo.size) {
                        0 -> {
                            // If there are no existing loyalty cards, we initiate the loyalty card activation flow
                            activateCard()
                        }

                        1 -> {
                            // If there is only one loyalty card, we keep its media id and report it as existing
                            res.cardsInfo.firstOrNull()?.mediaId?.let {
                                cardNumber = it
                                onExistingCardFound()
                            } ?: onMultipleCardsFound()
                        }

                        else -> onMultipleCardsFound()
                    }
                }

                is Either.Failure -> handleError(result.error).also {
                    when (result.error) {
                        is DomainError.ApiError<*> -> {
                            // The API error payload is cast to `SearchLoyaltyCardError`, and only
                            // an explicit `isLimitReached == true` locks the flow, while every
                            // failure is still passed to `handleError` first.
                            if ((result.error.error as SearchLoyaltyCardError).customData?.isLimitReached == true) {
                                lock()
                            }
                        }

                        else -> Unit
                    }
                }
            }
            // `activateCard` only launches its own coroutine, which sets and clears loading
            // independently of this one.
            setLoading(false)
        }
    }

    /**
     * Update the account with the entered identity details, then start the card activation
     */
    fun activateCard() {
        // The account fields are read once here, before the coroutine, so later edits to `account`
        // don't affect this update.
        val idType = account.value?.idTypeIndex
        val idNumber = account.value?.identityNumber
        val email = account.value?.email
        val fullName = account.value?.fullName
        // send tracking event
        analyticManager.trackEventModel(MesraActivationEvent.StartActivation)
        viewModelScope.launch {
            setLoading(true)
            // Any null fields are passed to `updateAccount` unchanged.
            when (val result = accountRepo.updateAccount(idType, idNumber, email, fullName)) {
                is Either.Value -> {
                    // if an existing physical card was found, we switch to it before activation
                    if (cardNumber.isNotBlank()) {
                        switchToPhysical()
                    } else {
                        // if no existing loyalty card, we begin virtual card activation
                        processActivation()
                    }
                }

                is Either.Failure -> {
                    analyticManager.trackEventModel(MesraActivationEvent.ActivationFailedWithDomainError(result.error))
                    handleErrorAndStopLoading(result.error)
                }
            }
        }
    }

    /**
     * Only IC_NUMBER gets NRIC grouping, so every other or missing type returns the input
     * unchanged.
     */
    fun formatIdNumber(idNumber: String): String {
        val groups = when (account.value?.idTypeIndex) {
            UpdateAccountInput.IdentityTypeEnum.IC_NUMBER -> CardUtils.GROUPS_NRIC_FORMAT
            else -> null
        } ?: return idNumber
        return CardUtils.formatICNumber(idNumber, true, groups)
    }

    /**
     * Switch to the selected physical loyalty card, then begin activation.
     */
    fun switchToPhysical() {
        // Loading is not set here, and the success path reaches `beginActivation`, which sets
        // `started` before `processActivation`.
        viewModelScope.launch {
            when (val result = loyaltyRepo.switchToPhysicalCard(cardNumber)) {
                is Either.Value -> beginActivation()
                is Either.Failure -> {
                    // An API error with HTTP 422 still proceeds to activation, while any other
                    // failure reports the error and clears loading.
                    if (result.error is DomainError.ApiError<*> && result.error.httpCode == 422) {
                        beginActivation()
                    } else handleErrorAndStopLoading(result.error)
                }
            }
        }
    }
}
