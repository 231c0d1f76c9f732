/*
 * Emits a null value into the given view model's API error event flow when invoked.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

private class EmitNullLambda(
    private val model: ParkingAddMoreTimeBottomSheetViewModel
) {
    suspend operator fun invoke() {
        ParkingAddMoreTimeBottomSheetViewModel.getApiErrorEventsFor(model).emit(null)
    }

}
