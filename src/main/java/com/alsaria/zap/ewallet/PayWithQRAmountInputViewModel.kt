/*
 * submitPayment reads the purchase details that the screen set in paymentDetailOf. If they carry a
 * paymentIntentId, the payment is handed to duitNowPaymentJob. Otherwise it is posted as a scan-QR
 * payment built from the selected wallet. In that second case, loading is set around the call and
 * Success or Fail is published on eventsFlow, and the screen resets eventsFlow after acting on it.
 * Fuel subsidy lookups are separate from paying and depend on a feature flag.
 */
package com.alsaria.zap.ewallet

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.EWalletPayMethodData
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PreparePurchaseResponse
import payqr.PayWithQRResult
import repository.FuelSubsidyRepository

/**
 * Pays the scanned merchant the amount typed on the amount screen: through a DuitNow session when
 * the scan opened one, otherwise as a QR payment from the selected wallet.
 */
class PayWithQRAmountInputViewModel @Inject constructor(
    val walletRepo: WalletRepository,
    val fuelSubsidyRepo: FuelSubsidyRepository,
    val preferenceManager: PreferenceManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /** The scan's purchase details; the screen sets them from its arguments. */
    lateinit var paymentDetailOf: PreparePurchaseResponse

    /** The outcome of the last payment; null while none is reported. */
    internal val eventsFlow = MutableStateFlow<PayWithQRResult?>(null)
    /**
     * retrievingState is set to true by handlePendingTransaction.
     */
    val retrievingState = MutableStateFlow(false)
    val paymentAllowedState = MutableStateFlow(true)
    val subsidyEnabledState = MutableStateFlow(false)
    val subsidyEvent = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    val unitEventFlow = MutableSharedFlow<Unit>()
    var pendingJob: Job? = null
    private var paymentPending = false

    /**
     * A disabled flag, missing settings or a null field all give false, because == true treats
     * null as false.
     */
    fun isFuelSubsidyEnabled(): Boolean =
        featureManager.getValue(FeatureFlag.APP_FUEL_SUBSIDY, null, FuelSubsidySettings::class.java)?.isFuelFromStaticQrEnabled == true

    fun setRetrieving(retrieving: Boolean) {
        retrievingState.value = retrieving
    }

    fun isPaymentPending(): Boolean = paymentPending

    fun setPaymentPending(pending: Boolean) {
        paymentPending = pending
    }

    fun resetPaymentState() {
        eventsFlow.value = null
    }

    /**
     * The launched Job is returned, so a caller can cancel an earlier fetch. The callback is
     * optional.
     */
    fun fetchSubsidy(amount: BigDecimal, callback: ((Boolean?) -> Unit)? = null): Job = viewModelScope.launch {
        FetchSubsidyLambda(false, this@PayWithQRAmountInputViewModel, false, this@PayWithQRAmountInputViewModel, amount, callback)()
    }

    /** A DuitNow payment whose outcome is not known yet: the screen shows that its status is being checked. */
    fun handlePendingTransaction(pendingId: String) {
        // The screen's collector ignores CheckDuitNowStatus and does not reset it, so the value
        // stays until something else replaces it.
        setRetrieving(true)
        eventsFlow.value = PayWithQRResult.CheckDuitNowStatus
    }

    fun submitPayment(
        merchantId: String?,
        walletId: String?,
        amount: BigDecimal,
        pinToken: String?,
        reloadSelectedPayment: Boolean = false,
    ) {
        // The details are read when the method is called, before the coroutine starts. If the
        // screen never set them, the call throws here.
        val detail = paymentDetailOf
        val paymentIntentId = detail.paymentIntentId
        viewModelScope.launch {
            // With reloadSelectedPayment true, the wallets are fetched before the selected wallet
            // is read below.
            if (reloadSelectedPayment) FetchWalletsLambda(false, this@PayWithQRAmountInputViewModel, false, this@PayWithQRAmountInputViewModel)()
            val wallet = walletRepo.getSelectedWallet()
            // When the scan opened a DuitNow session, the paymentIntentId is passed twice. This
            // branch returns without touching loading or eventsFlow.
            if (paymentIntentId != null) {
                duitNowPaymentJob(
                    true, this@PayWithQRAmountInputViewModel, false, paymentIntentId, amount,
                    pinToken, wallet?.id, wallet?.cardId, paymentIntentId,
                )
                return@launch
            }
            setLoading(true)
            // With no selected wallet, the payment method and card fields are null.
            // isCircleTransaction is true only when the wallet has a circle id.
            val input = PayWithScanQRCodeInput(
                paymentMethod = wallet?.type?.serverName,
                amount = amount,
                referenceId = walletId,
                referenceType = detail.referenceType,
                merchantId = merchantId,
                paymentMethodData = EWalletPayMethodData(wallet?.cardId, wallet?.circleId),
                isCircleTransaction = wallet?.circleId != null,
            )
            // A Value becomes Success with the response, and a Failure becomes Fail with the
            // error's message.
            when (val result = walletRepo.payWithScanQRCode(pinToken, input)) {
                is Either.Value -> eventsFlow.value = PayWithQRResult.Success(result.value)
                is Either.Failure -> eventsFlow.value = PayWithQRResult.Fail(result.error.errorMessage)
            }
            // Loading is cleared after either outcome.
            setLoading(false)
        }
    }
}
