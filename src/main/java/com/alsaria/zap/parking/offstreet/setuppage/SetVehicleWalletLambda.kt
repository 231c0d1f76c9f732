/*
 * Assigns a payment method to one vehicle's parking profile and mirrors the change in local state.
 * It picks a wallet, either by label or the currently selected one, maps it to a payment method
 * id, and sends the update through the vehicle repository. On success it replaces the matching
 * vehicle in the view model's list, saves that list as the selected vehicles and refreshes the
 * wallet. On failure the error goes to the view model, and also to the base view model when
 * showError is set.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import kotlinx.coroutines.flow.first
import my.setel.client.model.payments.getCardPaymentMethodId
import my.setel.client.model.payments.getWalletSetelPaymentMethodId
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.Vehicle

class SetVehicleWalletLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val label: String?,
    private val viewModel: SetupViewModel,
    private val status: Parking.StatusEnum,
    private val vehicle: Vehicle,
) {

    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        // A null label means the currently selected wallet is used; first() takes a single
        // emission from the flow.
        val wallet: Wallet? = if (label == null) {
            viewModel.walletRepo.observeSelectedWallet().first()
        } else {
            viewModel.walletRepo.observeWallet(label).first()
        }
        // A missing wallet and a non-card wallet both fall back to the Setel wallet payment
        // method; only card wallets resolve by their cardId.
        val paymentId = if (wallet == null) {
            viewModel.paymentMethods.value.getWalletSetelPaymentMethodId()
        } else {
            if (wallet.isCard) {
                viewModel.paymentMethods.value.getCardPaymentMethodId(wallet.cardId)
            } else {
                viewModel.paymentMethods.value.getWalletSetelPaymentMethodId()
            }
        }
        val result = viewModel.vehicleRepo.updateVehicleProfile(
            input = viewModel.buildUpdateInput(status, vehicle, paymentId),
        )
        when (result) {
            is Either.Value -> {
                // A vehicle with no parking data gets a default Parking, so the new paymentId can
                // still be set on it.
                val parking = vehicle.parking ?: Parking()
                val updatedVehicle = vehicle.copy(parking = parking.copy(paymentId = paymentId))
                // Vehicles are matched by vehicleId and the others pass through unchanged; if none
                // matches, the list is saved as it was.
                val vehicles = viewModel.mutableVehicles.value.map {
                    if (it.vehicleId == vehicle.vehicleId) updatedVehicle else it
                }
                viewModel.mutableVehicles.value = vehicles
                viewModel.vehicleRepo.setSelectedVehicles(vehicles)
                viewModel.refreshWallet(wallet)
            }
            is Either.Failure -> {
                viewModel.handleError(result.error)
            }
        }
        if (showError) {
            if (result is Either.Failure) {
                baseViewModel.handleError(result.error)
            }
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
