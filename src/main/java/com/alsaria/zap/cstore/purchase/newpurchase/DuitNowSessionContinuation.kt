/*
 * Creates a DuitNow payment session from a scanned session id and turns the result into UI events.
 * On success it logs an analytics event. It then checks, in this order, restrictions, a failed
 * intent status, maintenance, KYC status, pending transaction items and an MFA feature flag, and
 * hands off to the merchant-info, device-check or direct processing step. On failure it maps
 * socket timeouts and specific error codes to dismissal, scan statuses or clearing the session.
 * Any other failure shows the error and resumes scanning after a pause. The passed-in
 * baseViewModel gets its own loading and error handling around the whole call.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel
import kotlinx.coroutines.delay
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.payments.DuitNowSessionInput
import my.setel.client.model.payments.PaymentIntentStatusEnum
import my.setel.client.model.payments.QrCategory
import kotlin.time.Duration.Companion.seconds

/**
 * When restriction is null neither blocking branch can match, because the == true checks are false
 * on null; showProgress and showError only affect baseViewModel.
 */
internal suspend fun NewPurchaseViewModel.duitNowSessionContinuation(showProgress: Boolean, baseViewModel: BaseViewModel, showError: Boolean, sessionId: String, restriction: StateRestrictionResponse?) {
    if (showProgress) {
        baseViewModel.setLoading(true)
    }
    // Scanning is paused before the request and only resumed on the generic failure path below.
    _shouldScan.emit(false)
    setLoading(true)
    val response = walletRepo.createDuitNowSession(DuitNowSessionInput(sessionId))
    when (response) {
        is Either.Value -> {
            val value = response.value
            analyticManager.trackEventModel(
                PaymentEvent.SessionCreatedFromParsedQr(
                    userId = getCurrentAccountId(),
                    qrId = value.qrDecipher?.merchantAccountInformation?.qrId,
                    merchantName = value.qrDecipher?.merchantName
                )
            )

            // Only the first matching branch runs, so a P2P QR from a user blocked from P2P
            // transfers is dismissed even if its intent status is FAILED.
            when {
                // Charge blocking applies only to non-P2P QRs, and only when the user has an
                // active wallet.
                value.qrCategory != QrCategory.P2P && hasActiveWallet() && restriction?.isUserBlockedFromChargeDuitNow() == true -> {
                    _dismiss.emit(Unit)
                }
                value.qrCategory == QrCategory.P2P && restriction?.isUserBlockedFromDuitNowP2PTransfer() == true -> {
                    _dismiss.emit(Unit)
                }
                value.paymentIntentStatus == PaymentIntentStatusEnum.FAILED -> {
                    // A FAILED intent with a null error is not treated as a timeout, so it becomes
                    // ScanFailed with whatever fromErrorCode returns for a null code.
                    val status = if (value.error?.isTimeOut() == true) {
                        ScanningQRStatus.ScanTimeOut
                    } else {
                        ScanningQRStatus.ScanFailed(DuitNowFailedReason.fromErrorCode(value.error?.code))
                    }
                    mfaEventsF.emit(status)
                }
                value.qrCategory == QrCategory.P2P && duitNowMaintenanceSettings.value.isDisabled -> {
                    mfaEventsF.emit(ScanningQRStatus.DuitNowP2pUnavailable)
                }
                value.qrCategory == QrCategory.P2P && appSharedPreference.getKycStatus() != "APPROVED" -> {
                    mfaEventsF.emit(ScanningQRStatus.VerifyAccountRequired)
                }
                // Pending transaction items take precedence over the MFA flag, so the device check
                // is skipped whenever items exist.
                paymentTransactionRepo.getTransactionItems().value.isNotEmpty() -> {
                   showMerchantInfo(sessionId, value)
                }
                featureManager.isEnabled(FeatureFlag.PaymentScanDuitnowMfaEnabled) -> {
                    checkGetUserDevices(value.qrCategory == QrCategory.P2P, sessionId, value)
                }
                else -> {
                    processDuitNowSession(sessionId, value)
                }
            }
            // Loading is cleared after whichever branch ran, including the dismiss branches.
            setLoading(false)
        }

        is Either.Failure -> {
            val error = response.error
            // Loading is cleared before branching, so it is already off during the two second
            // delay below.
            setLoading(false)
            when {
                // The socket timeout is checked before any error code, so a timed-out network
                // error never reaches the code checks.
                error is DomainError.NetworkException && error.isSocketTimedOut -> {
                    mfaEventsF.emit(ScanningQRStatus.ScanTimeOut)
                }
                error.errorCode == "13000026" -> {
                    _dismiss.emit(Unit)
                }
                error.errorCode == "13000019" -> {
                    updateScanStatus(ScanningQRStatus.MerchantInvalid)
                }
                error.errorCode == "13000004" -> {
                    clearDuitNowSession()
                }
                error.errorCode == "13000024" -> {
                    mfaEventsF.emit(ScanningQRStatus.DuitNowP2pUnavailable)
                }
                // Codes not matched above but known to DuitNowFailedReason produce ScanFailed; all
                // others fall through to the generic path.
                DuitNowFailedReason.fromErrorCode(error.errorCode) != DuitNowFailedReason.DEFAULT -> {
                    val errorCode = DuitNowFailedReason.fromErrorCode(error.errorCode)
                    mfaEventsF.emit(ScanningQRStatus.ScanFailed(errorCode))
                }
                else -> {
                    handleError(error)
                    // The two second pause keeps scanning paused while the error is shown.
                    delay(2.seconds)
                    _shouldScan.emit(true)
                }
            }
        }
    }

    // This runs in addition to the branch handling above, so with showError a failure is also
    // reported through baseViewModel.
    if (showError && response is Either.Failure) baseViewModel.handleError(response.error)
    if (showProgress) baseViewModel.setLoading(false)
}
