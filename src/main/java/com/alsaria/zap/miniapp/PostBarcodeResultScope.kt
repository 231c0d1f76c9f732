package com.alsaria.zap.miniapp

import com.journeyapps.barcodescanner.x_2

class PostBarcodeResultScope(
    private val barcodeResult: x_2?,
    private val fragment: BaseMiniAppFragment
) {
    operator fun invoke() {
        val result = barcodeResult!!.toMiniAppResult()
        fragment.webView.evaluateJavascript("postMessage($result)", null)
    }
}
