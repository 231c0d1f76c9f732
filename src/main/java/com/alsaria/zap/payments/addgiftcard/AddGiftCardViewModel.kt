/*
 * Checks what the user types into the add-gift-card form and sends it to the wallet. Each change
 * handler copies its field into a private AddGiftCardInput. The card-number and expiry handlers
 * also recompute their error flags in state. submit checks all three fields again. If any field
 * fails, it flags the failing fields and stops; otherwise it calls the wallet repository with
 * loading turned on around the call and reports the outcome once through events.
 */
package com.alsaria.zap.payments.addgiftcard

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ui.CardExpDateValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.payments.AddGiftCardInput

class AddGiftCardViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository
) : BaseViewModel() {
    /**
     * This flow has no replay or buffer, so a result emitted while nothing collects events is
     * dropped.
     */
    private val eventFlow = MutableSharedFlow<AddGiftCardResult>()
    private val sharedEventFlow = eventFlow.asSharedFlow()

    /**
     * This starts with empty strings and is replaced by a copy on each field change, so submit
     * always reads the latest values.
     */
    private var input = AddGiftCardInput("", "", "")
    private val mutableState = MutableStateFlow(AddGiftCardErrorState())
    val state = mutableState.asStateFlow()

    /**
     * Each read builds a new flow from the account repository's badge state with null values
     * skipped.
     */
    val balanceFlow
        get() = accountRepo.badgeState.filterNotNull()

    val events get() = sharedEventFlow

    /**
     * Only the PIN flag is reset. The card-number and expiry flags keep their values.
     */
    fun clearErrors() {
        mutableState.update {
            mutableState.value.copy(showPinNumberError = false)
        }
    }

    private fun isAllInputsValid(addGiftCardInput: AddGiftCardInput): Boolean {
        return isCardNumberValid(addGiftCardInput) &&
            isExpiryDateValid(addGiftCardInput) &&
            isPinNumberValid(addGiftCardInput)
    }

    private fun isCardNumberValid(addGiftCardInput: AddGiftCardInput): Boolean {
        return addGiftCardInput.cardNumber.length == 17
    }

    private fun isExpiryDateValid(addGiftCardInput: AddGiftCardInput): Boolean {
        return CardExpDateValidator.getInstance().isValid(addGiftCardInput.getCardExpiryDateWithSlash(), 5)
    }

    private fun isPinNumberValid(addGiftCardInput: AddGiftCardInput): Boolean {
        return addGiftCardInput.pinNumber.length == 4
    }

    fun submit() {
        // For example, a 16-character card number sets showCardNumberError to true and returns
        // without a network call.
        if (!isAllInputsValid(input)) {
            mutableState.update {
                mutableState.value.copy(
                    showCardNumberError = !isCardNumberValid(input),
                    showExpiryDateError = !isExpiryDateValid(input),
                    showPinNumberError = !isPinNumberValid(input)
                )
            }
            return
        }

        viewModelScope.launch {
            setLoading(true)

            when (val result = walletRepo.addGiftCard(input)) {
                is Either.Value -> {
                    val response = result.value
                    // The cached wallet data is cleared before Success is emitted, so collectors
                    // that react to it find the cache already empty.
                    walletRepo.clearCachedData()
                    eventFlow.emit(AddGiftCardResult.Success(response.balance))
                }

                is Either.Failure -> {
                    eventFlow.emit(AddGiftCardResult.Failed(result.error.errorCode))
                }
            }

            setLoading(false)
        }
    }

    fun onExpiryDateChanged(cardExpiryDate: String) {
        input = input.copy(cardExpiryDate = cardExpiryDate)
        mutableState.update {
            mutableState.value.copy(
                showExpiryDateError = (cardExpiryDate.length == 4 && !isExpiryDateValid(input))
            )
        }
    }

    fun onCardNumberChanged(cardNumber: String) {
        input = input.copy(cardNumber = cardNumber)
        mutableState.update {
            // An empty field clears the error. Any other length than 17 shows it.
            mutableState.value.copy(showCardNumberError = (cardNumber.isNotEmpty() && !isCardNumberValid(input)))
        }
    }

    /**
     * The PIN error flag is not touched here; it changes only in submit or clearErrors.
     */
    fun onPinNumberChanged(pinNumber: String) {
        input = input.copy(pinNumber = pinNumber)
    }
}
