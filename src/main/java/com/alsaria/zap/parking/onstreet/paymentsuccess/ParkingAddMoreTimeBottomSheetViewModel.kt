package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepository
import com.alsaria.zap.repo.WalletOutageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.StreetParkingData

@HiltViewModel
class ParkingAddMoreTimeBottomSheetViewModel @Inject constructor(
    private val streetParkingRepository: StreetParkingRepository,
    private val parkingUserSession: ParkingUserSession,
) : BaseViewModel() {

    /**
     * With no replay, an emission made while nothing is collecting is dropped, so collectors must
     * subscribe before a fetch completes.
     */
    private val streetParkingData = MutableSharedFlow<StreetParkingData>()

    private fun ParkingAddMoreTimeBottomSheetViewModel.fetchStreetParkingLocation(
        loading: Boolean = false,
        reportErrors: Boolean = false,
    ) = fetch(showLoading = loading, handleError = reportErrors) {
        // The location id is read from the session on each call, so a later fetch follows any
        // change to it.
        val result = streetParkingRepository.getStreetParkingLocation(parkingUserSession.streetParkingLocationId)

        // Only a successful lookup is emitted; a failure leaves the last emitted data in place.
        if (result is Either.Value) {
            streetParkingData.emit(result.value)
        }

        // The result is handed back to fetch so that a failure reaches its error handling, which
        // is shown only when reportErrors is true.
        result
    }

    // Merges wallets, selected wallet, duration, outage state and both default-wallet results into one state
    @Suppress("UNCHECKED_CAST")
    private fun combineState(vararg flows: Flow<*>): Flow<ParkingAddMoreTimeState> =
        combine(*flows) { values ->
            ParkingAddMoreTimeState(
                wallets = values[0] as List<Wallet>,
                accountWallet = values[1] as Wallet,
                streetParkingState = values[2] as DurationData?,
                walletOutageState = values[3] as? WalletOutageState,
                isNewDefaultWalletOk = values[4] as Boolean,
                isNewDefaultCardWalletOk = values[5] as Boolean,
            )
        }
}
