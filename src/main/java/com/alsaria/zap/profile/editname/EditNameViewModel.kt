/*
 * Keeps the name being typed on a profile name edit screen, exposes whether it can be submitted
 * and any field error, and sends it through the account repository. onFullNameChanged stores each
 * edit and clears the field error, and canUpdate recomputes from that name and the inherited
 * accountState. submitUpdate runs in viewModelScope between setLoading(true) and
 * setLoading(false). On success it refreshes the analytics user profile, tracks a success event
 * and emits UPDATE_ACCOUNT_SUCCESS. On failure handleUpdateError chooses a message, may set the
 * field error, and tracks a failure event.
 */
package com.alsaria.zap.profile.editname

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.account.BaseEditNameViewModel

class EditNameViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
) : BaseEditNameViewModel(accountRepo) {

    /**
     * Starts as "" rather than the account's name, so canUpdate is false until the user types
     * something.
     */
    private val fullName = MutableStateFlow<String?>("")
    val fullNameState: StateFlow<String?> = fullName.asStateFlow()

    /**
     * Holds the first server-side full name error, shown against the field until the next edit.
     */
    private val _nameError = MutableStateFlow<String?>(null)
    val nameError = _nameError.asStateFlow()

    // Enabled only when a non-empty name differs from the one on the account
    val canUpdate: Flow<Boolean> = combine(
        fullName,
        accountState,
    ) { newName, oldAccount ->
        // Re-evaluated whenever either the typed name or the account changes.
        oldAccount != null &&
            !newName.isNullOrEmpty() &&
            oldAccount.fullName != newName
    }

    fun onFullNameChanged(fullName: String?) {
        this.fullName.value = fullName
        // Each edit clears the last server error, so a stale message never sits under newly typed
        // text.
        _nameError.value = null
    }

    fun submitUpdate() {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.updateAccount(
                fullName = fullName.value,
            )
            // Both Either cases are checked in turn, and setLoading(false) runs after whichever
            // branch matched.
            if (result is Either.Value) {
                saveFullName(fullName = fullName.value)
                val oldName = account.value?.fullName.orEmpty()
                val newName = fullName.value!!
                analyticManager.trackEventModel(
                    event = AccountEvent.UpdateProfileSuccess(
                        updateType = "name",
                        oldProfile = oldName,
                        newProfile = newName,
                    ),
                )
                emitProfileState(Constants.UserProfileFlowState.UPDATE_ACCOUNT_SUCCESS)
            }
            if (result is Either.Failure) {
                handleUpdateError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * An ApiError whose errors.fullName is ["Too short", "Bad chars"] sets the field error and the
     * tracked message to "Too short" and skips handleError. Any other error uses errorMessage and
     * goes through handleError.
     */
    private suspend fun handleUpdateError(domainError: DomainError) {
        val oldName = account.value?.fullName.orEmpty()
        val errorMessage = when (domainError) {
            is DomainError.ApiError<*> -> {
                // The ApiError payload is cast to AccountServiceError, which throws
                // ClassCastException if it is any other type.
                val accountServiceError = domainError.error as AccountServiceError
                val fullNameError = accountServiceError.errors?.fullName?.firstOrNull()
                if (fullNameError != null) {
                    _nameError.value = fullNameError
                    fullNameError
                } else {
                    val message = domainError.errorMessage
                    handleError(domainError)
                    message
                }
            }
            else -> {
                val message = domainError.errorMessage
                handleError(domainError)
                message
            }
        }
        val newName = fullName.value!!
        analyticManager.trackEventModel(
            AccountEvent.UpdateProfileFailed(
                updateType = "name",
                oldProfile = oldName,
                newProfile = newName,
                errorCode = domainError.errorCode,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * A null name does nothing; otherwise the id, email and phone come from observeAccountState()
     * and are sent along with the new name.
     */
    private suspend fun saveFullName(fullName: String?) {
        fullName?.let {
            val oldAccount = accountRepo.observeAccountState()
            analyticManager.updateUserProfile(
                userId = oldAccount.accountId,
                userName = it,
                userEmail = oldAccount.email,
                userPhone = oldAccount.phone,
            )
        }
    }
}
