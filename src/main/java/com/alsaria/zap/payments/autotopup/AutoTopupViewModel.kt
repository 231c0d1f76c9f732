package com.alsaria.zap.payments.autotopup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.Quadruple
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.kyc.KycState
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.CreditCardSuccessDto

internal class AutoTopupViewModel @Inject constructor(application: Application) :
    AutoTopupBaseViewModel(application) {

    private suspend fun loadCreditCards(): Either<DomainError, List<CreditCardSuccessDto>> = walletRepo.fetchCreditCards()

    private suspend fun loadBalance(): Either<DomainError, BigDecimal> = walletRepo.fetchBalance()

    private suspend fun loadAutoTopUp(): Either<DomainError, AutoTopUpResponse> = walletRepo.getAutoTopup()

    private fun updateStates(rule: AutoTopupRule) {
        topupForm.value = Quadruple(
            rule.isAutoTopupActivated,
            // A zero threshold falls back to the default input threshold
            if (rule.inputThreshold == BigDecimal.ZERO) Constants.INPUT_THRESHOLD else rule.inputThreshold,
            rule.autoTopUpAmount,
            (topupForm.value.fourth ?: rule.savedAutoTopupMethod.paymentMethod)?.let { mapPaymentMethod(it) },
        )
    }

    fun selectCard(isUpdated: Boolean) {
        // Re-resolves the selected method against the currently loaded payment methods; if its id
        // is no longer in the list, the selection becomes null.
        topupForm.update { form ->
            form.copy(
                fourth = uiState.value.paymentMethods.find { it.id == form.fourth?.id }?.let { mapPaymentMethod(it) },
            )
        }
    }

    /**
     * Checks auto top-up eligibility and emits on the dismiss flow when eligible.
     */
    fun checkAutoTopUpEligibility() {
        viewModelScope.launch {
            setLoading(true)

            when (val result = blacklistRepo.checkAutoTopupEligibility()) {
                is Either.Value -> {
                    logTopupTracking(true)
                    _dismissFlow.emit(Unit)
                }

                is Either.Failure -> {
                    // The error goes to handleError before it is shown, on both eligibility paths.
                    handleError(result.error)
                    showError(result.error)
                }
            }

            // Loading is cleared after either branch, once the emit or the error display has
            // finished.
            setLoading(false)
        }
    }

    /**
     * Checks auto top-up eligibility and emits the current rule update when eligible.
     */
    fun checkAutoTopUpEligibility(
        isChecked: Boolean,
        updateType: UpdateType,
    ) {
        viewModelScope.launch {
            setLoading(true)

            when (val result = blacklistRepo.checkAutoTopupEligibility()) {
                is Either.Value -> {
                    logTopupTracking(true)
                    // The rule is read from uiState after the eligibility call returns, so it
                    // reflects any change made while that call was running.
                    _updateRuleFlow.emit(
                        AutoTopUpUpdate(
                            rule = uiState.value,
                            isChecked = isChecked,
                            updateType = updateType,
                        )
                    )
                }

                is Either.Failure -> {
                    handleError(result.error)
                    showError(result.error)
                }
            }

            setLoading(false)
        }
    }

    fun loadIxrerexVerificationState() {
        viewModelScope.launch {
            setLoading(true)

            when (val result = getLatestVerificationUseCase.fetchKycState()) {
                is Either.Value -> when (val kycState = result.value) {
                    is KycState.ShowKycStatus -> {
                        _ixrerexFlow.emit(kycState.ixrerexVerificationDto)
                    }

                    KycState.ShowKycScreen -> {
                        _retryFlow.emit(Unit)
                    }
                }

                is Either.Failure -> {
                    // KYC failures are only shown and never go to handleError, unlike the
                    // eligibility checks.
                    showError(result.error)
                }
            }

            setLoading(false)
        }
    }
}
