/*
 * Loads the account from AccountRepository into a state flow and reports load failures as one-off
 * profile events. fetchAccount runs in viewModelScope, sets loading on around the repository call,
 * then either publishes the account or emits an error event. Subclasses read account and collect
 * profileEventsFlow.
 */
package app.account

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.Constants
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ReadAccountSuccess

/**
 * Base ViewModel that loads and holds the user's account
 */
open class BaseEditNameViewModel(val accountRepo: AccountRepository) : BaseViewModel() {
    /**
     * Stays null until the first successful fetch; a failed fetch keeps whatever value was there
     * before.
     */
    val accountState: MutableStateFlow<ReadAccountSuccess?> = MutableStateFlow<ReadAccountSuccess?>(null)
    public val account: StateFlow<ReadAccountSuccess?> = accountState.asStateFlow()

    /**
     * With no replay or buffer, events emitted while nothing collects profileEventsFlow are
     * dropped, not queued.
     */
    private val profileEvents = MutableSharedFlow<Constants.UserProfileFlowState>()
    val profileEventsFlow: SharedFlow<Constants.UserProfileFlowState> = profileEvents.asSharedFlow()

    private val loading: Flow<Boolean> = flowOf(false)

    fun fetchAccount() {
        viewModelScope.launch {
            setLoading(true)

            when (val resp = accountRepo.fetchAccount(true)) {
                is Either.Value -> {
                    accountState.value = resp.value
                }
                is Either.Failure -> {
                    resp.error
                    // Raise the UI error
                    profileEvents.emit(Constants.UserProfileFlowState.UNABLE_FETCH_PROFILE_DETAILS)
                }
            }

            setLoading(false)
        }
    }

    /**
     * Refresh the current data of the UI
     */
    fun refreshAccount() {
        // Calls fetchAccount only when no account has been loaded yet; otherwise keeps the current
        // value without calling the repository.
        accountState.value?.let {
            accountState.value = it
        } ?: fetchAccount()
    }

    suspend fun emitProfileState(state: Constants.UserProfileFlowState) {
        profileEvents.emit(state)
    }
}
