/*
 * Drives the gift card landing page's verification check. refreshVerificationStatus fetches and
 * stores the latest verification, tracks the CTA click and emits Approved or NotApproved.
 * checkVerificationStatus then uses that stored record to cancel an unfinished KYC, show a pending
 * verification, or dismiss. Results reach the UI as AutoTopupState events, and loading is switched
 * on around each network call. checkVerificationStatus needs a successful refresh first, because
 * reading the uninitialised lateinit verificationDto throws.
 */
package com.alsaria.zap.payments.paymentmethods.gift

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.LatestVerificationDto
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import app.kyc.CancelKycVerification

class AddGiftCardLandingPageViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val cancelVerificationUseCase: CancelKycVerification,
) : BaseViewModel() {

    /**
     * Has no replay, so an event emitted while nothing is collecting is not delivered.
     */
    private val eventFlow = MutableSharedFlow<AutoTopupState>()
    val events: SharedFlow<AutoTopupState> = eventFlow.asSharedFlow()
    private lateinit var verificationDto: LatestVerificationDto

    fun checkVerificationStatus() {
        // An unfinished KYC is handled first: it is cancelled instead of being shown or dismissed.
        if (verificationDto.data?.isKycUnfinished() == true) {
            launchCancellation(verificationDto)
            return
        }
        // A verified account whose verification is still pending is shown the verification details
        if (!verificationDto.hasNotVerified && verificationDto.data?.isPending() == true) {
            viewModelScope.launch {
                verificationDto.data?.let {
                    eventFlow.emit(AutoTopupState.ShowVerification(it))
                }
            }
        } else {
            viewModelScope.launch {
                eventFlow.emit(AutoTopupState.Dismiss)
            }
        }
    }

    fun refreshVerificationStatus() {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.fetchLatestVerification()
            if (result is Either.Value) {
                verificationDto = result.value
                // Counts as verified only when the account is marked verified and the data reports
                // approval. Null data counts as not approved.
                val isVerified = !verificationDto.hasNotVerified && verificationDto.data?.isApproved() == true
                analyticManager.trackEventModel(CirclesEvent.LandingPageCtaClick(isVerified))
                if (isVerified) {
                    eventFlow.emit(AutoTopupState.Approved)
                } else {
                    eventFlow.emit(AutoTopupState.NotApproved)
                }
            }
            // A failure goes to handleError with no event, and loading is cleared in both cases.
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    private fun launchCancellation(verificationDto: LatestVerificationDto) {
        // With null data nothing is launched, so there is no loading state and no event.
        verificationDto.data?.let { verificationData ->
            viewModelScope.launch {
                setLoading(true)
                val result = cancelVerificationUseCase.cancel(
                    verificationData.id,
                    CancelVerification("NO_SUBMISSION_TO_IXREREX"),
                )
                if (result is Either.Value) {
                    // The value returned by the cancellation, not the stored record, is passed to
                    // ShowVerification.
                    eventFlow.emit(AutoTopupState.ShowVerification(result.value))
                }
                if (result is Either.Failure) {
                    handleError(result.error)
                }
                setLoading(false)
            }
        }
    }
}
