/*
 * Emits null on the view model's error message events.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

class EmitNullSignal(
    private val viewModel: PaymentSuccessViewModel,
) {
    suspend operator fun invoke() {
        viewModel.errorMessageEvents.emit(null)
    }
}
