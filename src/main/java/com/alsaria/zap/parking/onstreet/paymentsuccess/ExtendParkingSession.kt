/*
 * Extends a street parking session, paying with the user's current wallet. It maps the first
 * emitted wallet to a payment method and builds the extension input from the selected amount, the
 * duration flags and the user session's group id. It then calls extendSession while
 * paymentInFlightState is true. Failures go to the view model's domain handler and, with
 * handleErrors, to the base view model's.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import kotlinx.coroutines.flow.first
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.Method
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.TimelineTransactionDto

class ExtendParkingSession(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentSuccessViewModel,
    private val sessionId: String?,
    private val durationData: DurationData,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)

        viewModel.paymentInFlightState.value = true
        val amount = viewModel.durationStateObject.value?.value
        val wallet = viewModel.walletRepo.observeWallet().first()
        val account = viewModel.accountRepo.observeAccountState()
        // The hash covers sessionId followed by accountId, and when sessionId is null or blank it
        // is discarded at the extendSession call below.
        val requestId =
            HashUtils.hash(sessionId + account.accountId, HashAlgorithm.SHA256)

        val paymentMethod = WalletType.getServerName(wallet.type)
        // Setel and Setel Share map to the Setel wallet sub-method, Visa and Mastercard map to
        // their card sub-methods, and any other type sends none.
        val paymentSubMethod = when (wallet.type) {
            WalletType.SETEL,
            WalletType.SETEL_SHARE,
            -> TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL.value
            WalletType.VISA_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_VISA.value
            WalletType.MASTER_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD.value
            else -> null
        }

        val paymentMethodCard = wallet.cardId?.let { PaymentMethodData(cardId = it) }
        // Only a Setel Share wallet sends its wallet id, while card data goes out whenever the
        // wallet has a card id.
        val walletId = if (wallet.type == WalletType.SETEL_SHARE) wallet.id else null
        val paymentMethodObject = Method(
            paymentMethod = paymentMethod,
            paymentSubMethod = paymentSubMethod,
            paymentMethodData = paymentMethodCard,
            walletId = walletId
        )

        val compoundSessionGroupId = viewModel.userSession.compoundSessionGroupId
        val extendInput = ExtendStreetParkingInput(
            compoundSessionGroupId = compoundSessionGroupId,
            amount = amount,
            paymentMethodObject = paymentMethodObject,
            displayedDuration = durationData.displayedDuration,
            isParkingForRemainingDayTime = durationData.isParkingForRemainingDayTime ?: false,
            isOneDayParking = durationData.isOneDayParking ?: false,
            requestId = viewModel.parkingSessionId
        )

        val result = viewModel.streetParkingRepo.extendSession(
            sessionId = requestId.takeUnless { sessionId.isNullOrBlank() },
            input = extendInput
        )

        viewModel.paymentInFlightState.value = false

        if (result is Either.Value) {
            // The new session is published only while isPaymentInFlight is false, and otherwise a
            // successful result goes unused here.
            if (!viewModel.isPaymentInFlight) {
                viewModel.publishSessionFor(result.value)
            }
        }

        if (result is Either.Failure) {
            viewModel.handleDomainErrorFor(result.error)
        }

        if (handleErrors && result is Either.Failure) {
            baseViewModel.handleDomainError(result.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
