/*
 * Emits a success event carrying a parking session whose total amount is replaced by the given
 * price. Calling it returns without emitting if no session was passed in and the repository's
 * sessions list is empty.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import my.setel.client.model.parking.streetparking.ParkingUserSession
import java.math.BigDecimal

class PriceUpdateAction(
    private val session: ParkingUserSession?,
    private val vm: SearchParkingOnStreetViewModel,
    private val price: BigDecimal,
) {

    suspend operator fun invoke() {
        // Falls back to the first known session when none was passed in
        val parkingSession = session ?: vm.streetParkingRepo.sessionsFlow.value.firstOrNull() ?: return
        val updatedSession = parkingSession.copy(totalAmount = price)
        vm._events.emit(SelectParkingLocationAction.ShowOnStreetParkingSuccess(updatedSession))
    }
}
