/*
 * Posts a scan result to the WebView through postMessage, using the result's string form.
 * barcodeResult must be non-null when invoked.
 */
package com.alsaria.zap.miniapp

import com.journeyapps.barcodescanner.ScanIntentResult

class PostBarcodeResultScope(
    private val barcodeResult: ScanIntentResult?,
    private val fragment: BaseMiniAppFragment
) {
    operator fun invoke() {
        val result = barcodeResult!!.toMiniAppResult()
        fragment.webView.evaluateJavascript("postMessage($result)", null)
    }
}
