/*
 * Adapts WebView page lifecycle callbacks into three optional lambdas, each a no-op by default, so
 * callers can react to page start, page finish and load errors without subclassing WebViewClient.
 */
package com.ixsafen.android.sdk.capture.utils.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi

@InternalIxsafenApi
internal class IxsafenWebViewClient(
    private val onPageFinished: () -> Unit = { },
    private val onStarted: () -> Unit = { },
    private val onError: (error: WebResourceError?) -> Unit = { },
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onStarted()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // The error lambda runs before the superclass handler, while the start and finish lambdas
        // run after calling super.
        onError(error)
        super.onReceivedError(view, request, error)
    }
}
