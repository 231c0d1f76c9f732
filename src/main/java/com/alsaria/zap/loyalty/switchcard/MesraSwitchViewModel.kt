/*
 * Runs the loyalty card switch screen: it loads the account to prefill the identity fields,
 * records the chosen identity type, checks the card number length and submits activation through
 * the repository. Identity type and card-number validity are held in state flows, and prefill data
 * and outcomes go out as one-shot shared-flow events. activateCard does nothing until loadAccount
 * or selectIdentityType has set an identity type. Every activation result is logged to analytics
 * and then routed to a screen event or to base error handling.
 */
package com.alsaria.zap.loyalty.switchcard

import androidx.lifecycle.viewModelScope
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
import my.setel.client.model.accounts.UpdateAccountInput.IdentityTypeEnum
import my.setel.client.model.loyalty.StatusEnum
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import wg.AnalyticEvents2

class MesraSwitchViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {
    /**
     * Has no replay, so a prefill emitted while nothing collects is dropped.
     */
    private val mutableIdentityEvents =
        MutableSharedFlow<Pair<IdentityTypeEnum, String?>>()
    val identityEvents = mutableIdentityEvents.asSharedFlow()

    /**
     * Stays null until the account loads or the user picks a type, which blocks activation.
     */
    private val mutableIdentityType = MutableStateFlow<IdentityTypeEnum?>(null)
    val identityType = mutableIdentityType.asStateFlow()

    private val mutableEvents = MutableSharedFlow<SwitchCardEvent>()
    val events = mutableEvents.asSharedFlow()

    private val mutableCardNumberInvalid = MutableStateFlow(false)
    val cardNumberInvalid = mutableCardNumberInvalid.asStateFlow()

    fun loadAccount() {
        viewModelScope.launch {
            setLoading(true)
            // Either branch falls through to setLoading(false), so loading always clears.
            accountRepo.readAccount().fold(
                failure = {
                    handleError(it)
                },
                success = {
                    mutableIdentityEvents.emit(it.idTypeIndex to it.identityNumber)
                    mutableIdentityType.value = it.idTypeIndex
                },
            )
            setLoading(false)
        }
    }

    fun selectIdentityType(index: Int) {
        // Indexes follow enum declaration order, and an index outside the enum's range throws.
        mutableIdentityType.value = IdentityTypeEnum.values()[index]
    }

    fun activateCard(cardNumber: String, idNumber: String) {
        // Returns silently with no error or loading when no type is chosen.
        val idTypeIndex = identityType.value ?: return
        // Card numbers must be exactly 17 characters long
        if (cardNumber.length != 17) {
            // A 16-character number sets the flag and stops before analytics or any network call.
            mutableCardNumberInvalid.value = true
            return
        } else {
            mutableCardNumberInvalid.value = false
        }
        analyticManager.trackEventModel(AnalyticEvents2.CardSubmittedEvent)
        viewModelScope.launch {
            setLoading(true)
            accountRepo.activateCard(
                number = cardNumber,
                identityTypeEnum = idTypeIndex,
                idNumber = idNumber,
            ).fold(
                failure = {
                    when (it) {
                        is DomainError.ApiError -> {
                            val code = it.httpCode
                            // A 422 emits a reminder event with no reminder and no points, other
                            // 4xx codes emit ErrorEffect.Expected, and everything else goes to
                            // handleError.
                            if (code == 422) {
                                showHttpError(code.toString(), false)
                            } else if (code in 400..499) {
                                reportError(it, true)
                            } else {
                                reportError(it)
                            }
                        }
                        else -> {
                            reportError(it)
                        }
                    }
                },
                success = {
                    showHttpError(
                        httpCode = "200",
                        showActivationReminder = it.status == StatusEnum.ISSUED,
                        pointBalance = it.transferredPoints.takeIf { points -> points != 0 },
                    )
                },
            )
            setLoading(false)
        }
    }

    /**
     * The domain error is tracked first, and only unexpected errors reach handleError.
     */
    private suspend fun reportError(domainError: DomainError, isExpected: Boolean = false) {
        analyticManager.trackEventModel(AnalyticEvents2.DomainErrorEvent(domainError))
        if (isExpected) {
            mutableEvents.emit(SwitchCardEvent.ErrorEffect.Expected)
        } else {
            handleError(domainError)
        }
    }

    /**
     * Success also passes through here with code "200", so HttpErrorEvent is logged for successful
     * activations too.
     */
    private suspend fun showHttpError(
        httpCode: String,
        showActivationReminder: Boolean,
        pointBalance: Int? = null,
    ) {
        analyticManager.trackEventModel(AnalyticEvents2.HttpErrorEvent(httpCode))
        mutableEvents.emit(
            SwitchCardEvent.ActivationReminderEvent(
                showActivationReminder = showActivationReminder,
                pointBalance = pointBalance,
            ),
        )
    }
}
