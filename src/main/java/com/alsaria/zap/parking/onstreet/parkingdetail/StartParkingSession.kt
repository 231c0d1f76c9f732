/*
 * Starts a street parking session. It reads the current wallet and account, builds the payment
 * method from the wallet type, and derives a session id from the vehicle and user ids. It then
 * sends these with the user's location, selected zone and duration. A success outside a monthly
 * pass fetches the compound session group and saves the selected vehicle. A failure goes to domain
 * error handling.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.Method
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.TimelineTransactionDto
import base.BaseViewModel

fun ParkingDetailViewModel.startParkingSession(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showErrors: Boolean,
    vehicleId: String?,
    durationData: DurationData,
    vehicleNumberPlate: String,
    vehicleName: String,
    amount: BigDecimal
) = viewModelScope.launch {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    logScreenViewFor()
    loadingOf.value = true

    // Takes the first wallet that refreshEvents emits; the coroutine suspends until one arrives.
    val wallet = walletRepoOf.refreshEvents().first()
    val account = accountRepoOf.fetchAccount()
    // With a null vehicleId, Kotlin concatenation yields the text "null" plus the user id, but
    // that hash is discarded below.
    val hashedId = (vehicleId + account.userId).hash(HashAlgorithm.SHA256)

    val method = Method(
        pgId = WalletType.getServerName(wallet.walletType),
        subMethod = when (wallet.walletType) {
            // Both Setel wallet types map to the same WALLET_SETEL sub-method; types without a
            // branch send null.
            WalletType.SETEL -> TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL.value
            WalletType.SETEL_SHARE -> TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL.value
            WalletType.VISA_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_VISA.value
            WalletType.MASTER_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD.value
            else -> null
        },
        paymentMethodData = wallet.paymentMethodId?.let { paymentMethodId ->
            PaymentMethodData(paymentMethodId)
        },
        setelShareOwnerId = when (wallet.walletType) {
            // Only a shared wallet sends its owner id.
            WalletType.SETEL_SHARE -> wallet.ownerId
            else -> null
        }
    )

    val location = locationRequesterOf.userLocationFlow.value
    // A session id is sent only for a non-blank vehicleId. A missing zone sends a null zone id, a
    // null one-day flag becomes false, and a missing vehicle state gives an empty pass id.
    val result = streetParkingRepoOf.createSession(
        sessionId = hashedId.takeIf { vehicleId.isNullOrBlank().not() },
        profileInput = StreetParkingProfileInput(
            method = method,
            vehicleNumberPlate = vehicleNumberPlate,
            vehicleRegistrationId = vehicleName,
            amount = amount,
            longitude = location.longitude,
            latitude = location.latitude,
            parkingZoneId = selectedZoneOf.value?.zoneTimeParking?.id,
            duration = durationData.displayedDuration,
            parkingForRemainingDayTime = durationData.isParkingForRemainingDayTime,
            oneDayParking = durationData.isOneDayParking ?: false,
            eligiblePassId = vehicleStateFlowOf.value?.reqReferenceId.orEmpty()
        )
    )
    // Cleared as soon as the request returns, before either outcome is handled.
    loadingOf.value = false

    if (result is Either.Value) {
        // Monthly pass purchases skip the compound session fetch and the vehicle save.
        if (!isMonthlyPass) {
            fetchCompoundSessionFor(compoundSessionGroupId = result.value.compoundSessionGroupId)
            selectedVehicleOf.value?.let { vehicle ->
                vehicleRepoOf.saveVehicle(vehicle = vehicle)
            }
        }
    }

    if (result is Either.Failure) {
        handleDomainError(error = result.error)
    }

    // showErrors only adds the shared error display; handleDomainError above runs for every
    // failure.
    if (showErrors && result is Either.Failure) {
        baseViewModel.showError(result.error)
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
