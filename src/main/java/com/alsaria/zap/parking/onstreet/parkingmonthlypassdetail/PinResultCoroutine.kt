/*
 * Handles a PIN screen result by reading the confirmed-PIN extra and passing it to payMonthlyPass
 * as lotNumber; a null result intent or missing extra throws IllegalStateException through error.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import androidx.activity.result.ActivityResult

internal class PinResultCoroutine(
    private val result: ActivityResult,
    private val fragment: ParkingMonthlyPassDetailFragment
) {
    suspend operator fun invoke() {
        val intent = result.data
        val pin = intent?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN")
        if (pin != null) {
            val councilId = fragment.getStreetParkingDataOf().council?.councilId
            fragment.viewModel.payMonthlyPass(lotNumber = pin)
        } else {
            error("missing pin")
        }
    }
}
