package com.alsaria.zap.cstore.purchase.newpurchase

import my.setel.client.model.payments.DuitNowSessionResponse

internal class SubmitDuitNowSessionCoroutine(
	private val fragment: ScanningQRCodeFragment,
	private val searchSessionId: String,
	private val response: DuitNowSessionResponse
) {
	/**
	 * Passes the session to the view model with the loading indicator shown.
	 */
	suspend operator fun invoke() {
		// third argument is left at its default value
		fragment.viewModel.processDuitNowScan(searchSessionId, response, showLoading = true)
	}
}
