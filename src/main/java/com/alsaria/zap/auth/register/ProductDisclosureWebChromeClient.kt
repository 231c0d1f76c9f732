/*
 * Reports when the disclosure page has finished loading and how far it has been scrolled. At
 * progress 100 it clears the loading flag, injects a style that adds 200px of bottom padding, and
 * installs a scroll listener that reports whether the view is within 50px of the content's end.
 */
package com.alsaria.zap.auth.register

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProductDisclosureWebChromeClient(
    private val onPageStarted: (Boolean) -> Unit,
    private val onProgress: (Boolean) -> Unit,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            onPageStarted(false)
            injectScrollListener(view)
        }
    }

    private fun injectScrollListener(view: WebView?) {
        val progressCallback = onProgress
        view?.evaluateJavascript(
            """
            (function() {
                var style = document.createElement('style');
                style.innerHTML = 'body { padding-bottom: 200px !important; }';
                document.head.appendChild(style);
            })();
            """.trimIndent(),
            null,
        )
        view?.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            val webView = v as WebView
            // With contentHeight 1000, scale 2.0 and height 800, this reports true once scrollY
            // reaches 1150.
            val atBottom = scrollY + webView.height >= webView.contentHeight * webView.scale - 50
            progressCallback(atBottom)
        }
    }
}
