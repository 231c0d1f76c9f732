/*
 * Submits a monthly street-parking pass for the selected wallet and publishes the outcome. The
 * steps are: raise the loading and submitting flags, read the wallet and account, build the
 * payment method and profile input, call the repository, then clear the flags. On success the
 * selected vehicle is saved as last used and the session is emitted on monthlyPassCreated. On
 * failure the view model's street-parking handler runs. The base error handler also runs when
 * reportErrors is set. Loading is turned on and off only when shouldShowLoading is true.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import my.setel.client.model.parking.streetparking.Method
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.vehicle.Vehicle
import app.model.Account
import base.BaseViewModel

public suspend fun BaseViewModel.submitMonthlyPass(
    reportErrors: Boolean,
    shouldShowLoading: Boolean,
    viewModel: ParkingDetailViewModel,
    prefixHash: String?,
    profileZone: String,
    profileVehicle: String,
) {
    if (shouldShowLoading) {
        setLoading(true)
    }
    viewModel.isSubmitting.value = true
    // Takes only the current selection, the first emission of the flow, rather than observing
    // later changes.
    val wallet: Wallet = viewModel.walletRepository.observeSelectedWallet().first()
    val account: Account = viewModel.accountRepository.getAccount()
    // Salts the prefix with the user id. This is computed even when prefixHash is null or blank,
    // but it is discarded in that case below.
    val hashedPrefix = HashUtils.hash(prefixHash + account.userId, HashAlgorithm.SHA256)
    val walletType = wallet.type
    val serverName = WalletType.getServerName(walletType)
    // Only Setel, shared Setel, Visa and Mastercard wallets map to a sub-method; any other wallet
    // type sends null.
    val subMethod = when (walletType) {
        WalletType.SETEL, WalletType.SETEL_SHARE -> TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL.value
        WalletType.VISA_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_VISA.value
        WalletType.MASTER_CARD -> TimelineTransactionDto.PaymentSubMethod.CARD_MASTERCARD.value
        else -> null
    }
    val userLocation: StateFlow<UserLocation> = viewModel.locationRepository.userLocation
    val paymentMethodId = wallet.paymentMethodId
    val paymentMethodData = if (paymentMethodId != null) PaymentMethodData(paymentMethodId) else null
    // The share id is attached only for shared Setel wallets, even if other wallets carry one.
    val shareId = if (wallet.type == WalletType.SETEL_SHARE) wallet.shareId else null
    val method = Method(serverName, subMethod, paymentMethodData, shareId)
    // Location is a one-time snapshot of the StateFlow's current value.
    val latitude = userLocation.value.latitude
    val longitude = userLocation.value.longitude
    // Falls back to the first available date of the vehicle's next pass.
    val startTime = viewModel.selectedPassDates.value?.startTime
        ?: viewModel.monthlyPassVehicleState.value?.nextPass?.nextPassAvailableDates?.firstOrNull()?.startTime
    val input = MonthlyPassStreetParkingProfileInput(
        startTime,
        profileZone,
        method,
        profileVehicle,
        longitude,
        latitude,
        viewModel.selectedZoneId,
    )
    // The hash is only sent when a prefix was given.
    val hash = if (prefixHash.isNullOrBlank()) null else hashedPrefix
    val result = viewModel.streetParkingRepository.createMonthlyPassProfile(hash, input)
    // The submitting flag is cleared before the result is handled, on both success and failure.
    viewModel.isSubmitting.value = false
    if (result is Either.Value) {
        val session: ResponseStreetParkingSession = result.value
        val vehicle: Vehicle? = viewModel.selectedVehicle.value
        if (vehicle != null) {
            viewModel.vehicleRepository.setLastUsedVehicle(vehicle)
        }
        viewModel.monthlyPassCreated.emit(session)
    }
    if (result is Either.Failure) {
        val error: DomainError = result.error
        viewModel.handleStreetParkingError(error)
    }
    // With reportErrors set, a failure reaches both the street-parking handler above and the base
    // handler.
    if (reportErrors) {
        if (result is Either.Failure) {
            handleError(result.error)
        }
    }
    if (shouldShowLoading) {
        setLoading(false)
    }
}
