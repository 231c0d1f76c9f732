/*
 * Reports each page start as true to both callbacks, which shows the spinner and the arrow button
 * and hides the consent panel.
 */
package com.alsaria.zap.auth.register

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class ProductDisclosureWebViewClient(
    private val onPageStarted: (Boolean) -> Unit,
    private val onPageLoading: (Boolean) -> Unit,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted(true)
        onPageLoading(true)
    }
}
