/*
 * Drives account deletion in two steps, with each step setting the loading flag around its own
 * coroutine. deleteAccount fetches the latest KYC state and either emits a verification DTO on
 * verificationResult or signals deleteDone. submitDeleteAccount sends the reason and bank details
 * to the repository and emits true on deletionResult when the call succeeds. Failures in either
 * step go to handleError.
 */
package com.alsaria.zap.profile.deleteaccount

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.accounts.DeleteAccountDto
import my.setel.client.model.verifications.IxrerexVerificationDto

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val getLatestVerificationUseCase: GetRejectedKycStatus
) : BaseViewModel() {

    /**
     * With no replay buffer, a verification result reaches only collectors that are active when it
     * is emitted.
     */
    private val verificationFlow = MutableSharedFlow<IxrerexVerificationDto>()

    val verificationResult = verificationFlow.asSharedFlow()

    private val deletionFlow = MutableSharedFlow<Boolean>()

    val deletionResult = deletionFlow.asSharedFlow()

    /**
     * A null badge maps to false.
     */
    val accountFlag: Flow<Boolean> = accountRepo.badgeFlow.map { badge ->
        badge != null && badge.hasEmail
    }

    private val deleteDoneFlow = MutableSharedFlow<Unit>()
    val deleteDone= deleteDoneFlow.asSharedFlow()

    /**
     * The analytics event is logged before the coroutine starts, so it is recorded even when the
     * KYC fetch fails.
     */
    fun deleteAccount() {
        analyticManager.trackEventModel(KycEvent.VerificationEkycView("account_deletion"))
        viewModelScope.launch {
            setLoading(true)

            when (val result = getLatestVerificationUseCase.fetchKycState()) {
                is Either.Value -> when (result.value) {
                    is KycState.ShowKycStatus -> {
                        verificationFlow.emit((result.value as KycState.ShowKycStatus).ixrerexVerificationDto)
                    }

                    KycState.ShowKycScreen -> {
                        deleteDoneFlow.emit(Unit)
                    }

                    // A null state emits nothing, so the caller only sees loading turn off.
                    null -> Unit
                }

                is Either.Failure -> handleError(result.error)
            }

            // This runs after every branch unless one throws, which clears the flag set above.
            setLoading(false)
        }
    }

    fun submitDeleteAccount(reason: String, bankName: String?, bankAccountNumber: String?) {
        viewModelScope.launch {
            setLoading(true)

            // Bank name and account number are passed through as given, including null.
            when (val result = accountRepo.deleteAccount(
                DeleteAccountDto(
                    reason = reason,
                    bankName = bankName,
                    bankAccountNumber = bankAccountNumber
                )
            )) {
                is Either.Value -> {
                    // Only true is ever emitted here, and a failure emits nothing on this flow.
                    deletionFlow.emit(true)
                }

                is Either.Failure -> handleError(result.error)
            }

            setLoading(false)
        }
    }
}
