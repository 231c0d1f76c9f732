/*
 * Starts a paid on-street parking session for a vehicle in a zone, for a given amount and
 * duration, in one suspend call. invoke runs checkSetelShare, reads the current parking wallet and
 * account, and turns the wallet into a payment Method. It then sends a StreetParkingProfileInput,
 * built from the duration, selected zone time parking, street, vehicle reference id and last known
 * location, through createSession. ParkingDetailViewModel holds the shared state: loadingFlow is
 * raised before the request and lowered when it answers. On success, unless the view model is
 * refreshing, the compound session group is checked and the selected vehicle is saved; failures go
 * to handleDomainError.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import base.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.Method
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.TimelineTransactionDto

class SubmitParkingSessionAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val viewModel: ParkingDetailViewModel,
    private val sessionUuid: String?,
    private val duration: DurationData,
    private val vehicleId: String,
    private val zoneCode: String,
    private val amount: BigDecimal
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        viewModel.checkSetelShare()
        viewModel.loadingFlow.value = true

        // Suspends until parkingEvents gives a wallet; the payment method is derived only from
        // this first value.
        val wallet = viewModel.walletRepo.parkingEvents.first()

        val buyerAccountState = viewModel.accountRepo.observeAccountState()
        // This SHA-256 hash of sessionUuid plus the account id is used only if sessionUuid is
        // non-blank, as the createSession call shows.
        val sessionId = HashUtils.hash(
            "$sessionUuid${buyerAccountState.accountId}",
            HashAlgorithm.SHA256,
            isUrl = false
        )

        val method = with(wallet) {
            val pspName = WalletType.getServerName(type)
            // Setel and Setel Share both map to the Setel wallet sub-method; any other type
            // outside the two card brands gives null.
            val subMethod = when (type) {
                WalletType.SETEL, WalletType.SETEL_SHARE -> TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL
                WalletType.VISA_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_VISA
                WalletType.MASTER_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD
                else -> null
            }?.value
            val method = cardId?.let {
                PaymentMethodData(cardId)
            }

            // Only a Setel Share wallet passes its id as the settlement id.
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
            // isOneDayParking defaults to false and reqReferenceId to an empty string when
            // missing; zoneTimeParkingId and streetId stay null if no zone or street is selected.
            val parkingInput = StreetParkingProfileInput(
                method,
                vehicleId = vehicleId,
                zoneCode = zoneCode,
                amount = amount,
                longitude = longitude2,
                latitude = latitude2,
                zoneTimeParkingId = viewModel.selectedZoneFlow.value?.zoneTimeParking?.id,
                displayedDuration = duration.displayedDuration,
                isParkingForRemainingDayTime = duration.isParkingForRemainingDayTime,
                isOneDayParking = duration.isOneDayParking ?: false,
                reqReferenceId = viewModel.vehicleStateFlow.value?.reqReferenceId.orEmpty(),
                streetId = viewModel.parkingDetailArgs.street?.streetId
            )

            // A blank or null sessionUuid means no session id is sent with the request.
            val response = viewModel.streetParkingRepo.createSession(
                sessionId = sessionUuid.takeUnless { it.isNullOrBlank() }?.let { sessionId },
                input = parkingInput
            )
            viewModel.loadingFlow.value = false

            if (response is Either.Value) {
                val parkingSessionSuccess = response.value
                // While isRefreshing is set, a successful response triggers neither the compound
                // session check nor the vehicle save.
                if (!viewModel.isRefreshing) {
                    val compoundSessionGroupId = parkingSessionSuccess.compoundSessionGroupId
                    viewModel.checkCompoundSession(compoundSessionGroupId)

                    val vehicleToSave = viewModel.selectedVehicleFlow.value
                    vehicleToSave?.run {
                        viewModel.vehicleRepo.saveVehicle(this)
                    }
                }
            }
            if (response is Either.Failure) {
                viewModel.handleDomainError(response.error)
            }

            // Errors always go to handleDomainError; showDomainError adds the base view model's
            // error display only when showError is true.
            if (showError && response is Either.Failure) {
                baseViewModel.showDomainError(response.error)
            }

            // The base loading state is cleared only after the response is handled, matching the
            // setLoading(true) at the start.
            if (showLoading) baseViewModel.setLoading(false)
        }
    }
}
