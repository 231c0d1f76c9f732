/*
 * Holds and submits the edit state for an account's identity type and number. The UI writes into
 * state flows through the setters. canSubmit recomputes from the number and the error flag,
 * comparing the number with the loaded account. identityDropdownItems turns the chosen type into
 * its pattern and length limits. submit sends the captured type and number to the repository
 * inside viewModelScope, calling setLoading(true) before and setLoading(false) after. On success
 * it records an event and sets the flow state; on failure it hands off to handleError.
 */
package com.alsaria.zap.profile.editic

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.adapter.IdentityDropdownAdapter
import com.alsaria.zap.utils.CardUtils
import base.BaseProfileViewModel
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.accounts.UpdateAccountInput
import com.alsaria.zap.analytics.AnalyticManager
import events.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class EditIdViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager
) : BaseProfileViewModel(accountRepo) {

    /**
     * Starts as null, so the dropdown flow emits null until a type is chosen.
     */
    private val _identityType: MutableStateFlow<UpdateAccountInput.IdentityTypeEnum?> =
        MutableStateFlow(null)
    val identityType = _identityType.asStateFlow()

    /**
     * Starts as "" rather than null; hasInputError treats both as empty.
     */
    private val _identityNumber = MutableStateFlow<String?>("")
    val identityNumber = _identityNumber.asStateFlow()

    private val _formatGroupType = MutableStateFlow(CardUtils.FormatGroup.GroupType.NumbersOnly)
    val formatGroupType = _formatGroupType.asStateFlow()

    private val _isValid = MutableStateFlow(true)
    val isValid = _isValid.asStateFlow()

    /**
     * Written only through setHasError; true keeps canSubmit false.
     */
    private val hasError = MutableStateFlow(false)

    /**
     * No replay, so a message emitted while nothing is collecting is dropped.
     */
    private val _errorMessages = MutableSharedFlow<String>()
    val errorMessages: SharedFlow<String> = _errorMessages.asSharedFlow()

    val identityDropdownItems: Flow<IdentityDropdownAdapter.IdentityDropdownItem?> =
        IdentityDropdownFlow(upstream = _identityType)

    /**
     * Types missing from this map make the dropdown emit null. For example, "A1234" fits
     * OLD_IC_NUMBER (5 to 8 characters) and PASSPORT_NUMBER (5 to 15), but not IC_NUMBER, which
     * needs exactly 12 digits.
     */
    private val identityConfigs =
        mapOf(
            UpdateAccountInput.IdentityTypeEnum.IC_NUMBER to IdentityDropdownAdapter.IdentityDropdownItem(
                id = IdentityDropdownAdapter.IdTypeEnum.NRIC,
                matchPattern = Regex("[0-9]{12}"),
                minLength = 12,
                maxLength = 12,
                description = "ic_number",
            ),
            UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER to IdentityDropdownAdapter.IdentityDropdownItem(
                id = IdentityDropdownAdapter.IdTypeEnum.OLD_IC,
                matchPattern = Regex("[A-Za-z0-9]{5,8}"),
                minLength = 5,
                maxLength = 8,
                description = "old_ic_number",
            ),
            UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER to IdentityDropdownAdapter.IdentityDropdownItem(
                id = IdentityDropdownAdapter.IdTypeEnum.PASSPORT,
                matchPattern = Regex("[A-Za-z0-9]{5,15}"),
                minLength = 5,
                maxLength = 15,
                description = "passport_number",
            )
        )

    /**
     * A cold flow: each collect subscribes to upstream again. identityConfigs is declared after
     * identityDropdownItems, but it is read only when a value is emitted, and by then construction
     * is complete.
     */
    private inner class IdentityDropdownFlow(
        private val upstream: Flow<UpdateAccountInput.IdentityTypeEnum?>,
    ) : Flow<IdentityDropdownAdapter.IdentityDropdownItem?> {
        override suspend fun collect(collector: FlowCollector<IdentityDropdownAdapter.IdentityDropdownItem?>) {
            upstream.collect(IdentityDropdownCollector(collector))
        }
    }

    private inner class IdentityDropdownCollector(
        private val collector: FlowCollector<IdentityDropdownAdapter.IdentityDropdownItem?>,
    ) : FlowCollector<UpdateAccountInput.IdentityTypeEnum?> {
        override suspend fun emit(value: UpdateAccountInput.IdentityTypeEnum?) {
            // A null type, or a type without an entry, yields null.
            collector.emit(value?.let { type -> identityConfigs[type] })
        }
    }

    /**
     * Reads the type currently selected, not the one stored on the account; null and any unlisted
     * type give "".
     */
    private fun identityTypeName(): String =
        when (_identityType.value) {
            UpdateAccountInput.IdentityTypeEnum.IC_NUMBER -> "ic"
            UpdateAccountInput.IdentityTypeEnum.OLD_IC_NUMBER -> "old_ic"
            UpdateAccountInput.IdentityTypeEnum.PASSPORT_NUMBER -> "passport"
            else -> ""
        }

    private suspend fun handleError(identityNum: String?, domainError: DomainError) {
        var message = ""
        when (domainError) {
            is DomainError.ApiError -> {
                // First validation message, checked field by field
                (domainError.error as? AccountServiceError)?.errors?.let {
                    // Checks gender, dateOfBirth, identityType and identityNumber in that order
                    // and keeps the first message of the first non-empty list. For example, gender
                    // null, dateOfBirth empty and identityType ["bad"] give "bad". If none has a
                    // message, the result is "".
                    message =
                        listOf(it.gender, it.dateOfBirth, it.identityType, it.identityNumber)
                            .asSequence()
                            .mapNotNull { errors -> errors?.firstOrNull() }
                            .firstOrNull() ?: ""
                    // Emitted only when the error body is an AccountServiceError with errors.
                    // Otherwise message stays "" and nothing is emitted.
                    _errorMessages.emit(message)
                }
            }
            else -> {
                message = domainError.errorMessage
                showError(domainError)
            }
        }
        // Runs for every failure branch, even when no message was emitted or shown.
        trackIdentityError(
            newInfo = identityNum.orEmpty(),
            errorCode = domainError.errorCode,
            errorMessage = message,
        )
    }

    /**
     * Reruns only when the number or hasError changes. The lambda ignores its arguments and reads
     * current values, so a change in the account alone does not recompute it. The infix and
     * evaluates both sides.
     */
    override val canSubmit: Flow<Boolean> = combine(
        _identityNumber,
        hasError,
    ) { _, _ ->
        !hasInputError() and isIdentityNumberChanged()
    }

    private fun hasInputError() = _identityNumber.value.isNullOrEmpty() || hasError.value

    /**
     * Returns false until the account is a ReadAccountSuccess. A null stored number counts as "".
     * For example, input "900101015555" against a null number gives true.
     */
    private fun isIdentityNumberChanged(): Boolean {
        (accountFlow.value as? ReadAccountSuccess)?.let {
            return !_identityNumber.value.isNullOrEmpty() && _identityNumber.value != it.identityNumber.orEmpty()
        }
        return false
    }

    fun setIdentityNumber(identityNumber: String?) {
        _identityNumber.value = identityNumber
    }

    /**
     * groupType defaults to Date, not the NumbersOnly initial value.
     */
    fun setFormatValidity(
        isValid: Boolean,
        groupType: CardUtils.FormatGroup.GroupType = CardUtils.FormatGroup.GroupType.Date,
    ) {
        this._formatGroupType.value = groupType
        this._isValid.value = isValid
    }

    /**
     * The argument is stored as hasError despite its name, so passing true blocks submission.
     */
    fun setHasError(isValid: Boolean) {
        hasError.value = isValid
    }

    fun setIdentityType(type: UpdateAccountInput.IdentityTypeEnum?) {
        this._identityType.value = type
    }

    fun setIdentityTypeByIndex(index: Int) {
        // Picks by enum declaration order; an index outside the enum's range throws.
        this._identityType.value = UpdateAccountInput.IdentityTypeEnum.values()[index]
    }

    private fun trackIdentityError(newInfo: String, errorCode: String?, errorMessage: String?) {
        val identityId = (accountState.value as? ReadAccountSuccess)?.identityNumber.orEmpty()
        analyticManager.trackEventModel(
            AnalyticsEvent.IdentityErrorEvent(
                previousInfo = identityTypeName(),
                previousIdentityNumber = identityId,
                newInfo = newInfo,
                errorCode = errorCode,
                errorMessage = errorMessage,
            )
        )
    }

    private fun trackIdentityUpdate(newInfo: String) {
        val identityId = (accountState.value as? ReadAccountSuccess)?.identityNumber.orEmpty()
        analyticManager.trackEventModel(
            AnalyticsEvent.IdentitySuccessEvent(
                previousInfo = identityTypeName(),
                previousIdentityNumber = identityId,
                newInfo = newInfo,
            )
        )
    }

    fun submit() {
        // Both values are captured before launch, so later edits do not change this request. An
        // empty number becomes null, which also makes the type null.
        val identityNumber = _identityNumber.value.takeIf { !it.isNullOrEmpty() }
        val identityType = identityNumber?.let { _identityType.value }

        viewModelScope.launch {
            setLoading(true)

            val result =
                accountRepository.updateAccount(
                    identityType = identityType,
                    identityNumber = identityNumber,
                )

            if (result is Either.Value) {
                trackIdentityUpdate(newInfo = identityNumber.orEmpty())
                setFlowState(Constants.UserProfileFlowState.UPDATE_ACCOUNT_SUCCESS)
            }

            // The error from a failed result is passed on together with the number that was sent.
            if (result is Either.Failure) {
                handleError(identityNumber, result.error)
            }

            // Reached after either branch once updateAccount returns.
            setLoading(false)
        }
    }
}
