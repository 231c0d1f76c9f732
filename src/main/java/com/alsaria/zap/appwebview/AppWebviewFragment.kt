/*
 * Shows the url argument in a WebView, with an optional toolbar, navigation icon, title and help
 * button. WebViewClient callbacks push loading state and page title into AppWebviewViewModel,
 * whose flows the fragment observes to drive the progress indicator and the toolbar title. A
 * deeplink met while loading resources is stopped and passed to navigationListener, and
 * exitOnError then lets the unknown-scheme error that follows close the page. Page file-chooser
 * requests go through an activity result launcher and are answered back to the WebView.
 */
package com.alsaria.zap.appwebview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentAppWebviewBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import extensions.hideKeyboardFromFragment

internal class AppWebviewFragment : BaseFragment(R.layout.fragment_app_webview) {

    private val binding by viewBinding(FragmentAppWebviewBinding::bind)

    private val viewModel: AppWebviewViewModel by viewModels()

    /**
     * Read through the argument() delegate; newInstance sets them before the fragment is shown,
     * and a zero navIcon or pageTitleRes means none is set.
     */
    private var url: String by argument()
    private var showToolbar: Boolean by argument()
    private var navIcon: Int by argument()
    private var pageTitleRes: Int by argument()
    private var showHelpButton: Boolean by argument()

    /**
     * Callback from the latest onShowFileChooser call, answered by onFileChooserResult; each new
     * request replaces it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserIntent: Intent? = null

    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the fragment is created.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFileChooserResult)

    companion object {
        fun newInstance(
            url: String,
            pageTitleRes: Int = 0,
            showToolbar: Boolean = false,
            navigationIcon: Int = 0,
            showHelpButton: Boolean = false,
        ): AppWebviewFragment {
            return AppWebviewFragment().apply {
                this.url = url
                this.pageTitleRes = pageTitleRes
                this.showToolbar = showToolbar
                this.navIcon = navigationIcon
                this.showHelpButton = showHelpButton
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is passed in so handleBackPress can remove it before leaving.
        onBackPressed { handleBackPress(this) }
        with(binding) {
            toolbar.isVisible = showToolbar
            if (navIcon != 0) {
                toolbar.setNavigationIcon(navIcon)
                toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            }

            // A fixed title resource takes priority; otherwise the toolbar follows the page titles
            // that onLoadResource reports through the view model.
            if (pageTitleRes != 0) {
                setupToolbarRes(pageTitleRes)
            } else {
                viewModel.title.asLiveData().observe(viewLifecycleOwner, ::onTitleChanged)
            }
        }
        setupWebView()
        loadUrl(url)

        binding.messageText.isVisible = showHelpButton
        binding.messageText.setOnClickListener { onHelpClick(it) }

        viewModel.loading.asLiveData().observe(viewLifecycleOwner) { onLoadingChanged(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning false tells the WebView this request is not handled here.
                if (filePathCallback == null) return false
                this@AppWebviewFragment.filePathCallback = filePathCallback

                val intent = fileChooserParams?.createIntent()
                return if (intent != null) {
                    fileChooserIntent = intent
                    startFileChooser()
                    true
                } else {
                    false
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onLoadResource(view: WebView, url: String) {
                // Titles containing the text adjust deeplinking are not pushed to the toolbar.
                view.title?.takeIf { !it.contains("adjust deeplinking") }?.let { title ->
                    viewModel.updateTitle(title)
                }
                val uri = url.toUri()
                // For a deeplink the load stops and navigation takes it over; exitOnError makes
                // the unknown-scheme error that may follow close this page.
                if (uri.isSetelDeeplink()) {
                    view.stopLoading()
                    navigationListener.showDeeplinkPageOrWebView(url)
                    viewModel.exitOnError = true
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.updateLoading(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.updateLoading(true)
            }

            // The older overload and the API 23 one both route to handleLoadError; a null error
            // there becomes the text null, which never matches the unknown-scheme check.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                handleLoadError(error = description.orEmpty())
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                handleLoadError(error = error?.description.toString())
            }
        }
    }

    private fun handleLoadError(error: String) {
        // after a deeplink was handed off, an unknown-scheme error closes this page
        if (error.contains("net::ERR_UNKNOWN_URL_SCHEME") && viewModel.exitOnError) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Reset so only the first unknown-scheme error after a hand-off closes the page; later
            // ones fall through to clearing history.
            viewModel.exitOnError = false
        } else {
            // Any other error, or one without a pending hand-off, drops the web back stack, so
            // back presses leave instead of returning to the failed page.
            clearWebHistory()
        }
    }

    private fun clearWebHistory() {
        // History is cleared only while the fragment is resumed; errors arriving earlier leave it
        // intact.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.webView.clearHistory()
        }
    }

    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun onFileChooserResult(result: ActivityResult) {
        // A cancelled result or one without data yields an empty array, still delivered so the
        // chooser request completes; an OK result carrying one URI yields a one-element array.
        val resultUris: Array<Uri> = result.takeIf { it.resultCode == Activity.RESULT_OK }
            ?.data?.data?.let { arrayOf(it) } ?: arrayOf()
        filePathCallback?.onReceiveValue(resultUris)
    }

    private fun startFileChooser() {
        hideKeyboardFromFragment()
        fileChooserLauncher.launch(fileChooserIntent)
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // Removing the callback first keeps the re-dispatched back press from reaching this
        // handler again, so the next handler in the dispatcher runs.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            callback.remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onNavigationClick(view: View) {
        // Goes through the dispatcher so the toolbar icon follows the same path as a system back,
        // including web history.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onTitleChanged(title: String) {
        setupToolbar(title)
    }

    private fun onHelpClick(view: View) {
        navigationListener.startLiveChat(ZendeskChatTag.APP_HELP_POLLING)
    }

    /**
     * Anything other than true, including null, hides the indicator.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        if (loading == true) {
            binding.progressIndicator.show()
        } else {
            binding.progressIndicator.hide()
        }
    }
}
