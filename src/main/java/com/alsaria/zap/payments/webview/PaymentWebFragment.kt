/*
 * Hosts a payment page in a WebView and lets subclasses react to its navigation, errors and
 * rendered HTML through open hooks. loadPageUrl or loadHtmlData set up the view through
 * setupWebView, reset the error flag and start loading. The WebViewClient passes page start,
 * finish, history and error events to the hooks. The chrome client injects a script on fully
 * loaded intercept URLs, and that script sends the page HTML back through interceptionInterface to
 * onInterceptedHtml. Page starts send a processing flag through PaymentWebViewModel, which the
 * view collects to show an overlay, and clearWebView stops the page, detaches the clients and
 * clears that flag.
 */
package com.alsaria.zap.payments.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.databinding.LayoutPaymentWebBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import extensions.consumeTouchEvents
import extensions.hideKeyboardFromFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import payment2.isIpay88EntryUrl
import java.nio.charset.StandardCharsets

/**
 * Subclasses supply a layout that holds the views LayoutPaymentWebBinding binds, and override
 * isInterceptUrl to turn on HTML interception.
 */
abstract class PaymentWebFragment(
    @LayoutRes contentLayout: Int,
) : BaseScreenFragment(contentLayout) {
    private val binding by viewBinding(LayoutPaymentWebBinding::bind)
    private val paymentWebViewModel by viewModels<PaymentWebViewModel>()

    internal var pendingUrl: String? = null
    /**
     * Set by either error callback and reset only when loadPageUrl or loadHtmlData starts a new
     * load; while it is true, page starts don't raise the processing overlay.
     */
    private var hasError: Boolean = false
    private var currentUrl: String? = null

    private val webViewClient =
        object : WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean,
            ) {
                currentUrl = url
                super.doUpdateVisitedHistory(view, url, isReload)
                onUrlUpdated(view, url, isReload)
            }

            override fun onPageFinished(
                webView: WebView?,
                url: String?,
            ) {
                Logger.log("onPageFinished = $url")
                // A null url or view ends the callback early, so the loading flag is not cleared
                // for that event.
                url ?: return
                webView ?: return
                onPageFinishedLoad(webView, url)
                viewModel.setLoading(false)
            }

            override fun onPageStarted(
                webView: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                Logger.log("onPageStarted $url")
                url ?: return
                webView ?: return
                onPageStartedLoad(webView, url)
                // The loading indicator shows for every page start except URLs that
                // isIpay88EntryUrl accepts.
                viewModel.setLoading(!url.isIpay88EntryUrl())
                // For example, an intercept URL that starts after a 404 in the same load leaves
                // the overlay off, because hasError is still true.
                paymentWebViewModel.setProcessing(!hasErrorState() && isInterceptUrl(url))
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // workaround to skip error while loading favicon
                if (request?.url?.lastPathSegment == "favicon.ico") return
                hasError = true
                // Before API 23 the WebResourceError fields can't be read, so the code falls back
                // to -1 and the message to null.
                val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) error?.errorCode ?: -1 else -1
                val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) error?.description.toString() else null
                val url = request?.url.toString()
                onLoadError(code, message, url)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                // workaround to skip error while loading favicon
                if (request?.url?.lastPathSegment == "favicon.ico") return
                hasError = true
                // With no response object, the code reported to onLoadError is -1 and the message
                // is null.
                val code = errorResponse?.statusCode ?: -1
                val message = errorResponse?.reasonPhrase
                val url = request?.url.toString()
                onLoadError(code, message, url)
            }
        }

    private val chromeClient =
        object : WebChromeClient() {
            // This guard lives in the single chrome client instance, which setupWebView
            // reattaches, so the script runs once for each page load rather than on every progress
            // tick.
            private var interceptionScriptLoaded = false

            override fun onProgressChanged(
                view: WebView?,
                progress: Int,
            ) {
                super.onProgressChanged(view, progress)
                view?.url?.let { url ->
                    // new url loaded, reset intercept state and wait 100%
                    if (isInterceptUrl(url) && progress != 100) {
                        interceptionScriptLoaded = false
                    }

                    // inject the interception script once per fully loaded page
                    if (isInterceptUrl(url) && progress == 100 && !interceptionScriptLoaded) {
                        // The flag is set before loadUrl so that further 100% progress events for
                        // the same page don't inject the script again.
                        interceptionScriptLoaded = true
                        Logger.log("interceptionScript called with: url = $url")
                        view?.loadUrl(buildInterceptionScript(url))
                    }
                }
            }
        }

    /**
     * Builds a javascript: URL that, when loaded, calls the HTMLOUT bridge from setupWebView with
     * the page URL in single quotes and the html element's inner markup wrapped back in html tags.
     */
    private fun buildInterceptionScript(url: String): String {
        return """javascript:window.HTMLOUT.interceptionInterface('$url', '<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"""
    }

    /**
     * Called from onViewCreated and again before each load, which reattaches the clients that
     * clearWebView detached.
     */
    @SuppressLint("SetJavaScriptEnabled")
    open fun setupWebView() {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The bridge name must match the object that buildInterceptionScript calls, and
            // JavaScript must be enabled for the injected call to run.
            addJavascriptInterface(this@PaymentWebFragment, "HTMLOUT")
            webViewClient = this@PaymentWebFragment.webViewClient
            webChromeClient = this@PaymentWebFragment.chromeClient
        }
    }

    protected fun hasErrorState(): Boolean = hasError

    protected fun setPendingUrl(url: String?) {
        pendingUrl = url
    }

    protected fun getPendingUrl(): String? = pendingUrl

    /**
     * Returning true enables both the processing overlay on page start and the HTML capture once
     * the page is fully loaded.
     */
    open fun isInterceptUrl(url: String): Boolean = false

    open fun onUrlUpdated(
        view: WebView?,
        url: String?,
        isReload: Boolean,
    ) {
    }

    open fun onPageFinishedLoad(
        view: WebView,
        url: String,
    ) {
    }

    open fun onPageStartedLoad(
        view: WebView,
        url: String,
    ) {
    }

    /**
     * WebView calls JavascriptInterface methods on its own background thread, so overrides must
     * switch to the main thread before touching views.
     */
    open fun onInterceptedHtml(
        url: String,
        html: String,
    ) {
        // intercepted page html
    }

    open fun onLoadError(
        errorCode: Int,
        errorMessage: String?,
        url: String?,
    ) {
    }

    /**
     * Chooses which processing overlay is used and whether the header can show.
     */
    open fun isTwoPane(): Boolean = false

    @JavascriptInterface
    fun interceptionInterface(
        url: String,
        html: String,
    ) {
        onInterceptedHtml(url, html)
    }

    /**
     * url is the base URL that relative links in data resolve against, and it may be null.
     */
    fun loadHtmlData(
        url: String?,
        data: String,
    ) {
        setupWebView()
        with(binding.webView) {
            isVisible = true
            hasError = false
            loadDataWithBaseURL(url, data, "text/html", "utf-8", null)
        }
    }

    /**
     * With postParams the body is sent as a UTF-8 POST through postUrl; without them, loadUrl
     * issues a plain navigation.
     */
    open fun loadPageUrl(
        url: String,
        postParams: String? = null,
    ) {
        setupWebView()
        hasError = false
        with(binding.webView) {
            if (postParams == null) {
                loadUrl(url)
            } else {
                postUrl(url, postParams.toByteArray(StandardCharsets.UTF_8))
            }
            isVisible = true
        }
    }

    @CallSuper
    override fun showErrorMessage(errorMessage: String?) {
        super.showErrorMessage(errorMessage)
        clearWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with clearScreenSecure in onDestroy.
        setScreenSecure()
    }

    override fun onDestroy() {
        clearScreenSecure()
        clearWebView()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both overlays swallow touches, so the page underneath can't be tapped while processing
        // is shown.
        binding.layoutProcessing.consumeTouchEvents()
        binding.layoutAddCardProcessing.consumeTouchEvents()
        with(binding.setelViewHeader) {
            setNavigationOnClickListener { onNavigationClick(it) }
            setTextButtonClickListener { onTextButtonClick(it) }
        }
        setupWebView()
        // flowWithLifecycle collects only while the view is at least STARTED, and the shared flow
        // has no replay, so flags emitted while stopped are lost.
        paymentWebViewModel.processing
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { updateProcessingState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onNavigationClick(view: View) {
        hideKeyboardFromFragment()
        clearWebView()
    }

    private fun onTextButtonClick(view: View) = navigationListener.startLiveChat()

    /**
     * The lifecycle state and the flag go into the crash report keys before the overlay is
     * toggled.
     */
    private fun updateProcessingState(isProcessing: Boolean) {
        CrashReporter.configure {
            key("fragment_state", lifecycle.currentState.name)
            key("is_processing", isProcessing)
        }
        val loadingView =
            when {
                isTwoPane() -> binding.layoutAddCardProcessing
                else -> binding.layoutProcessing
            }
        loadingView.isVisible = isProcessing
        // The header shows only in two-pane mode while the web view is visible.
        binding.setelViewHeader.isVisible = isTwoPane() && binding.webView.isVisible
    }

    protected fun clearWebView() {
        // The binding needs a view, so without one nothing is cleared, including the processing
        // flag.
        if (null == view) return
        currentUrl = ""
        with(binding.webView) {
            stopLoading()
            clearHistory()
            isVisible = false
            // detach the clients so no further callbacks reach this fragment
            webViewClient = object : WebViewClient() {}
            webChromeClient = null
        }
        binding.setelViewHeader.isVisible = false
        paymentWebViewModel.setProcessing(false)
    }
}
