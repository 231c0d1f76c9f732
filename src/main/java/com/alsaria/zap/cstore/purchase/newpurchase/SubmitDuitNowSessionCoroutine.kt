package com.alsaria.zap.cstore.purchase.newpurchase

import my.setel.client.model.payments.DuitNowSessionResponse

internal class SubmitDuitNowSessionCoroutine(
	private val fragment: ScanningQRCodeFragment,
	private val searchSessionId: String,
	private val response: DuitNowSessionResponse
) {
	/**
	 * Passes the scanned code and its DuitNow session to the view model.
	 */
	suspend operator fun invoke() {
		fragment.viewModel.processDuitNowSession(searchSessionId, response)
	}
}
