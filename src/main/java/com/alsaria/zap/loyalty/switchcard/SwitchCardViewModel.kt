/*
 * Drives the card-switch screen by loading the account to prefill identity fields, tracking the
 * chosen identity type and submitting a card number with an identity number to the loyalty
 * repository. Each outcome becomes a SwitchCardState on resultFlow and is paired with an analytics
 * event. submitCard does nothing until an identity type is set, either by refreshAccount
 * succeeding or by selectIdType, so one of those must run first. Loading state is switched on and
 * off around each repository call.
 */
package com.alsaria.zap.loyalty.switchcard

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.LoyaltyEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.UpdateAccountInput
import my.setel.client.model.loyalty.StatusEnum
import repository.LoyaltyRepository

class SwitchCardViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {

    /**
     * Has no replay, so a pair emitted while nothing collects is lost rather than delivered later.
     */
    private val identityEvents =
        MutableSharedFlow<Pair<UpdateAccountInput.IdentityTypeEnum, String?>>()
    val identityEventsFlow: SharedFlow<Pair<UpdateAccountInput.IdentityTypeEnum, String?>> =
        identityEvents.asSharedFlow()

    private val selectedIdType = MutableStateFlow<UpdateAccountInput.IdentityTypeEnum?>(null)
    val selectedIdTypeFlow: StateFlow<UpdateAccountInput.IdentityTypeEnum?> =
        selectedIdType.asStateFlow()

    /**
     * Also has no replay, so the screen must be collecting before submitCard finishes or the
     * result is dropped.
     */
    private val resultEvents = MutableSharedFlow<SwitchCardState>()
    val resultFlow: SharedFlow<SwitchCardState> = resultEvents.asSharedFlow()

    private val cardNumberError = MutableStateFlow(false)
    val cardNumberErrorFlow: StateFlow<Boolean> = cardNumberError.asStateFlow()

    fun refreshAccount() {
        viewModelScope.launch {
            setLoading(true)
            when (val account = accountRepo.fetchAccount()) {
                is Either.Value -> {
                    identityEvents.emit(
                        Pair(
                            account.value.idTypeIndex,
                            account.value.identityNumber
                        )
                    )
                    // Setting the type here is what lets a later submitCard proceed without the
                    // user picking a type.
                    selectedIdType.value = account.value.idTypeIndex
                }

                is Either.Failure -> handleError(account.error)
            }
            setLoading(false)
        }
    }

    fun selectIdType(index: Int) {
        // The index must fall within the enum's range, or the array lookup throws.
        selectedIdType.value = UpdateAccountInput.IdentityTypeEnum.values()[index]
    }

    fun submitCard(cardNumber: String, idNumber: String) {
        // Without a selected type the call returns silently, leaving the error flag and loading
        // state untouched.
        val type = selectedIdType.value ?: return

        // Card numbers are expected to be exactly 17 characters long
        if (cardNumber.length != 17) {
            cardNumberError.value = true
            return
        } else {
            // Clearing the flag on a valid length removes an error shown by an earlier short or
            // long attempt.
            cardNumberError.value = false
        }

        analyticManager.trackEventModel(LoyaltyEvent.SwitchCardStart)

        viewModelScope.launch {
            setLoading(true)
            when (val result = loyaltyRepo.readCardByIdentity(cardNumber, type, idNumber)) {
                is Either.Value -> {
                    val statusIssued = result.value?.status == StatusEnum.ISSUED
                    // Both a missing value and zero become null, so 0 displays as "" while 1500
                    // displays as "1,500".
                    val balance = result.value?.transferredPoints.let {
                        if (it != 0) it else null
                    }
                    emitSuccess("200", statusIssued, balance)
                }

                is Either.Failure -> {
                    when (result.error) {
                        is DomainError.ApiError<*> -> {
                            val httpCode = result.error.httpCode
                            // 422 counts as success with no reminder and no balance, and its code
                            // is logged as "422".
                            if (httpCode == 422) {
                                emitSuccess(httpCode.toString(), false)
                            } else if (httpCode in 400..499) {
                                // Other 4xx codes emit Fail to the screen instead of going through
                                // handleError.
                                reportFailure(result.error, isExpected = true)
                            } else {
                                reportFailure(result.error)
                            }
                        }

                        else -> reportFailure(result.error)
                    }
                }
            }
            setLoading(false)
        }
    }

    /**
     * Every failure path logs SwitchCardFailed first; isExpected only chooses between emitting
     * Fail and passing the error to handleError.
     */
    private suspend fun reportFailure(domainError: DomainError, isExpected: Boolean = false) {
        analyticManager.trackEventModel(LoyaltyEvent.SwitchCardFailed(domainError))
        if (isExpected) {
            resultEvents.emit(SwitchCardState.Fail)
        } else {
            handleError(domainError)
        }
    }

    /**
     * The code string passed here is recorded in the analytics event, so a read that returns a
     * value is logged as "200".
     */
    private suspend fun emitSuccess(
        httpCode: String,
        shouldShowActivationReminder: Boolean,
        pointBalance: Int? = null
    ) {
        analyticManager.trackEventModel(LoyaltyEvent.SwitchCardSuccess(httpCode))
        resultEvents.emit(SwitchCardState.Success(shouldShowActivationReminder, pointBalance))
    }
}
