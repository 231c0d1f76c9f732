package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.utils.Quadruple
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData

/**
 * Packs a monthly pass vehicle state, a wallet, an enabled flag and a wallet outage state into one
 * Quadruple in argument order, so they can be passed on as a single value.
 */
internal fun ParkingDetailViewModel.StateWalletZipper(
    vehicleState: StreetParkingMonthlyPassVehicleStateData,
    wallet: Wallet,
    enabled: Boolean,
    paymentMethod: WalletOutageState,
): Quadruple<StreetParkingMonthlyPassVehicleStateData, Wallet, Boolean, WalletOutageState> =
    Quadruple(vehicleState, wallet, enabled, paymentMethod)
