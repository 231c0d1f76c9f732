/*
 * Holds the state of an identity-number edit screen: the chosen identity type, the typed number,
 * the input's validity and format group, a loading flag and one-shot error messages, each exposed
 * read-only through getter methods. Submit-enabled state is recomputed whenever the number or the
 * loading flag changes. submit() sends the number and type to the account repository and records
 * an analytics success or failure event. On an API error that carries an identity field message,
 * that message goes to the error stream instead of the base class error handling.
 */
package com.alsaria.zap.profile.editic

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.adapter.IdentityDropdownAdapter
import com.alsaria.zap.utils.CardUtils.FormatGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import app.account.BaseEditNameViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.UpdateAccountInput.IdentityTypeEnum
import javax.inject.Inject

@HiltViewModel
class IdentityNumberViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager
) : BaseEditNameViewModel(accountRepo) {

    /**
     * Null until setIdentityType or setIdentityTypeByIndex runs. submit() sends this value as the
     * identity type.
     */
    private val _identityTypeFlow = MutableStateFlow<IdentityTypeEnum?>(null)
    private val identityTypeFlow: StateFlow<IdentityTypeEnum?> = _identityTypeFlow.asStateFlow()

    /**
     * Starts as an empty string rather than null, so submitting stays disabled until something is
     * typed.
     */
    private val _identityNumberFlow = MutableStateFlow<String?>("")
    private val identityNumberFlow: StateFlow<String?> = _identityNumberFlow.asStateFlow()

    private val _groupTypeFlow = MutableStateFlow<FormatGroup.GroupType>(FormatGroup.GroupType.NumbersOnly)
    private val groupTypeFlow: StateFlow<FormatGroup.GroupType> = _groupTypeFlow.asStateFlow()

    private val _validityFlow = MutableStateFlow(true)
    private val validityFlow: StateFlow<Boolean> = _validityFlow.asStateFlow()

    /**
     * Mirrors the base class loading state so that submitEnabledFlow can react to it.
     */
    private val _loadingFlow = MutableStateFlow(false)

    /**
     * Has no replay, so a message emitted while nothing is collecting is dropped.
     */
    private val _errorEvents = MutableSharedFlow<String>()
    private val errorEvents: SharedFlow<String> = _errorEvents.asSharedFlow()

    /**
     * The map lambda runs only when the flow is collected, by which time identityOptions below is
     * initialised. A null type yields a null option.
     */
    private val identityOptionFlow: Flow<IdentityDropdownAdapter.IdentityOption?> =
        _identityTypeFlow.map { identityOptions[it] }
    /**
     * The combined values are ignored and the current .value fields are re-read instead. Only
     * changes to the number or the loading flag trigger a recompute. For example, with a stored
     * number "123", typing "123" gives false, while typing "1234" when not loading gives true.
     */
    private val submitEnabledFlow: Flow<Boolean> =
        combine(
            _identityNumberFlow,
            _loadingFlow
        ) { _, _ ->
            !isSubmitDisabled() and isIdentityChanged()
        }

    /**
     * The two numbers in each option equal the length bounds of that option's regex, for example 5
     * and 8 for [A-Za-z0-9]{5,8}.
     */
    private val identityOptions: Map<IdentityTypeEnum?, IdentityDropdownAdapter.IdentityOption> =
        mapOf(
            IdentityTypeEnum.IC_NUMBER to IdentityDropdownAdapter.IdentityOption(
                IdentityDropdownAdapter.IdTypeEnum.NRIC, Regex("[0-9]{12}"), 12, 12, "ic_number"
            ),
            IdentityTypeEnum.OLD_IC_NUMBER to IdentityDropdownAdapter.IdentityOption(
                IdentityDropdownAdapter.IdTypeEnum.OLD_IC, Regex("[A-Za-z0-9]{5,8}"), 5, 8, "old_ic_number"
            ),
            IdentityTypeEnum.PASSPORT_NUMBER to IdentityDropdownAdapter.IdentityOption(
                IdentityDropdownAdapter.IdTypeEnum.PASSPORT, Regex("[A-Za-z0-9]{5,15}"), 5, 15, "passport_number"
            )
        )

    /**
     * The identity field message takes priority. Whichever message is chosen is also passed to
     * logFailure along with the error code, and a null number is logged as an empty string.
     */
    private suspend fun handleError(identityNum: String?, domainError: DomainError) {
        val errorMessage: String
        when (domainError) {
            is DomainError.ApiError<*> -> {
                val accountServiceError = domainError.error as AccountServiceError
                errorMessage = if (accountServiceError.errors?.identityErrorMsg != null) {
                    val identityErrorMsg = accountServiceError.errors!!.identityErrorMsg ?: ""
                    _errorEvents.emit(identityErrorMsg)
                    identityErrorMsg
                } else {
                    handleError(domainError)
                    domainError.errorMessage
                }
            }
            else -> {
                handleError(domainError)
                errorMessage = domainError.errorMessage
            }
        }

        logFailure(identityNum ?: "", domainError.errorCode, errorMessage)
    }

    private fun isSubmitDisabled(): Boolean {
        return _identityNumberFlow.value.isNullOrEmpty() || _loadingFlow.value
    }

    /**
     * Returns false while no account is loaded. Otherwise the typed number must be non-empty and
     * differ from the stored one, where a null stored number counts as "".
     */
    private fun isIdentityChanged(): Boolean {
        val account = account.value
        return if (account != null) {
            (!_identityNumberFlow.value.isNullOrEmpty() && _identityNumberFlow.value != (account.identityNumber ?: ""))
        } else false
    }

    fun setIdentityNumber(identityNumber: String?) {
        _identityNumberFlow.value = identityNumber
    }

    fun setValidity(isValid: Boolean, groupType: FormatGroup.GroupType) {
        _groupTypeFlow.value = groupType
        _validityFlow.value = isValid
    }

    /**
     * The parameter is the loading flag despite its name. It updates both the base class state and
     * _loadingFlow, so the submit button reacts.
     */
    override fun setLoading(isValid: Boolean) {
        super.setLoading(isValid)
        _loadingFlow.value = isValid
    }

    fun setIdentityType(type: IdentityTypeEnum?) {
        _identityTypeFlow.value = type
    }

    /**
     * The index is treated as a position in the enum's declaration order, so any list that
     * supplies it must use the same order. An out-of-range index throws.
     */
    fun setIdentityTypeByIndex(index: Int) {
        _identityTypeFlow.value = IdentityTypeEnum.values()[index]
    }

    /**
     * Gives the type label used in both analytics events. A null type yields "".
     */
    private fun getIdentityTypeName(): String {
        return when (_identityTypeFlow.value) {
            IdentityTypeEnum.IC_NUMBER -> "ic"
            IdentityTypeEnum.OLD_IC_NUMBER -> "old_ic"
            IdentityTypeEnum.PASSPORT_NUMBER -> "passport"
            else -> ""
        }
    }

    fun submit() {
        // An empty number becomes null, and the type is sent only when a number is present. For
        // example, "" sends both as null.
        val newInfo = if (_identityNumberFlow.value.isNullOrEmpty()) null else _identityNumberFlow.value
        val type = newInfo?.let { _identityTypeFlow.value }
        viewModelScope.launch {
            val reportFailure = false
            setLoading(true)

            val result = accountRepo.updateAccount(identityType = type, identityNumber = newInfo)
            when (result) {
                is Either.Value -> {
                    val account = result.value
                    logSuccess(newInfo ?: "")
                    emitProfileState(Constants.UserProfileFlowState.UPDATE_ACCOUNT_SUCCESS)
                }
                is Either.Failure -> handleError(newInfo, result.error)
            }
            if (reportFailure && result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    private fun logSuccess(newInfo: String) {
        // The event records the account's stored number next to the newly submitted one.
        val identityNumber = accountState.value?.identityNumber ?: ""
        analyticManager.trackEventModel(
            AccountEvent.UpdateIdentificationNumberSuccess(
                getIdentityTypeName(),
                identityNumber,
                newInfo,
            )
        )
    }

    private fun logFailure(newInfo: String, errorCode: String, errorMessage: String) {
        val identityNumber = accountState.value?.identityNumber ?: ""
        analyticManager.trackEventModel(
            AccountEvent.UpdateIdentificationNumberFailed(
                getIdentityTypeName(),
                identityNumber,
                newInfo,
                errorCode,
                errorMessage
            )
        )
    }

    // stream accessors
    fun getErrorEvents(): SharedFlow<String> = errorEvents

    fun getIdentityNumberState(): StateFlow<String?> = identityNumberFlow

    fun getGroupTypeState(): StateFlow<FormatGroup.GroupType> = groupTypeFlow

    fun getValidityState(): StateFlow<Boolean> = validityFlow

    fun getIdentityTypeState(): StateFlow<IdentityTypeEnum?> = identityTypeFlow

    fun getSubmitEnabled(): Flow<Boolean> = submitEnabledFlow
}
