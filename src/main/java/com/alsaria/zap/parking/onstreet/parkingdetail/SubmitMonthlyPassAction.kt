/*
 * Buys a monthly on-street parking pass for one plate and vehicle in a single suspend call. invoke
 * reads the current parking wallet and account, builds a payment Method from the wallet type, and
 * fills a MonthlyPassStreetParkingProfileInput from the view model's pass dates, zone and last
 * known location. It then sends that input through the street parking repository. All shared state
 * lives in ParkingDetailViewModel. loadingFlow is raised before the request and lowered once a
 * response comes back. A success saves the selected vehicle and emits on paymentSuccessEvents, and
 * a failure goes to handleDomainError.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import base.BaseViewModel
import kotlinx.coroutines.flow.first
import my.setel.client.model.parking.streetparking.Method
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.TimelineTransactionDto

/**
 * showLoading and showError decide whether baseViewModel's loading state and error display are
 * used, on top of the view model's own loadingFlow and error handling.
 */
class SubmitMonthlyPassAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingDetailViewModel,
    private val sessionUuid: String?,
    private val plate: String,
    private val vehicleId: String
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        viewModel.loadingFlow.value = true

        // first() suspends until parkingEvents gives a wallet, so the request is never built
        // without one.
        val wallet = viewModel.walletRepo.parkingEvents.first()
        val buyerAccountState = viewModel.accountRepo.observeAccountState()
        val sessionId = HashUtils.hash(
            "$sessionUuid${buyerAccountState.accountId}",
            HashAlgorithm.SHA256,
            isUrl = false
        )

        val method = with(wallet) {
            val pspName = WalletType.getServerName(type)
            // Wallet types other than the two Setel ones and the two card brands give a null
            // sub-method.
            val subMethod = when (type) {
                WalletType.SETEL, WalletType.SETEL_SHARE -> TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL
                WalletType.VISA_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_VISA
                WalletType.MASTER_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD
                else -> null
            }?.value
            val method = cardId?.let {
                PaymentMethodData(cardId)
            }

            // Only a SETEL_SHARE wallet sends its id as the share settlement id; every other type
            // sends null.
            val shareSettlementId = id.takeIf { type == WalletType.SETEL_SHARE }
            Method(
                pspName,
                subMethod,
                method,
                shareSettlementId
            )
        }

        val locationState = viewModel.locationRequester.locationFlow.value

        with(locationState) {
            val zoneId = viewModel.parkingDetailArgs.dbklZone?.zoneId
            // startDate prefers nextPassDatesFlow and falls back to the first available date of
            // the vehicle's next pass; it is null when neither exists.
            val parkingInput = MonthlyPassStreetParkingProfileInput(
                startDate = viewModel.nextPassDatesFlow.value?.startTime
                    ?: viewModel.monthlyPassVehicleState.value?.nextPass?.nextPassAvailableDates?.firstOrNull()?.startTime,
                plateNumber = plate,
                method = method,
                vehicleId = vehicleId,
                longitude = longitude2,
                latitude = latitude2,
                sessionId = viewModel.sessionId,
                zoneId = zoneId,
            )

            // A null or blank sessionUuid sends no session id; otherwise the hashed value goes
            // with the request, while the input itself carries viewModel.sessionId.
            val response = viewModel.streetParkingRepo.createMonthlyPassSession(
                sessionId = sessionUuid.takeUnless { it.isNullOrBlank() }?.let { sessionId },
                input = parkingInput
            )

            viewModel.loadingFlow.value = false

            if (response is Either.Value) {
                val parkingSessionSuccess = response.value
                val vehicleToSave = viewModel.selectedVehicleFlow.value
                vehicleToSave?.run {
                    viewModel.vehicleRepo.saveVehicle(this)
                }
                viewModel.paymentSuccessEvents.emit(parkingSessionSuccess)
            }
            if (response is Either.Failure) {
                viewModel.handleDomainError(response.error)
            }

            // Failures always reach handleDomainError; the base error display is added only when
            // showError is set.
            if (showError && response is Either.Failure) {
                baseViewModel.showDomainError(response.error)
            }
            if (showLoading) baseViewModel.setLoading(false)
        }
    }
}
