/*
 * Exposes the account's email address and its verified flag as flows built from the repository's
 * badge state, skipping null states, and asks the repository to refresh the account when the view
 * model is created.
 */
package com.alsaria.zap.payments.history.sendemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SendEmailViewModel @Inject constructor(
    val accountRepo: AccountRepository,
) : ViewModel() {

    var sendOptions: SendOptions = SendOptions.LAST_180_DAYS

    init {
        viewModelScope.launch { accountRepo.refreshAccount() }
    }

    fun observeReady(): Flow<Boolean> = flow {
        accountRepo.badgeState.filterNotNull().collect { account ->
            emit(account.emailVerified)
        }
    }

    fun observeEmail(): Flow<String> = flow {
        accountRepo.badgeState.filterNotNull().collect { account ->
            emit(account.email ?: "")
        }
    }
}
