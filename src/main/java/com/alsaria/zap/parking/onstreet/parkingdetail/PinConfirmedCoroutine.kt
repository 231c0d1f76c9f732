/*
 * Pays for parking with the PIN returned in an activity result.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.activity.result.ActivityResult

internal class PinConfirmedCoroutine(
    private val result: ActivityResult,
    private val fragment: ParkingDetailFragment,
) {
    suspend operator fun invoke() {
        // Absent result data or a missing extra ends in IllegalStateException instead of a
        // payment.
        result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN")?.let { pin ->
            fragment.viewModel
                .payParking(lotNumber = pin)
        } ?: throw IllegalStateException("missing pin")
    }
}
