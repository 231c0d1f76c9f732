/*
 * Shows a full-screen dialog that loads a product disclosure web page and reveals the accept and
 * decline controls only after the page has been scrolled to its end. The WebView's two clients
 * report page start, load completion and scroll position through callbacks. Those callbacks flip
 * three visibility flags held in the dialog: a loading spinner, a floating arrow button and the
 * consent panel. While the end has not been reached, the arrow button animates the WebView down to
 * its last scroll position. The consent text is parsed from an HTML string resource whose link
 * URLs are marker tags routed to the caller's callbacks. Accepting reports acceptance and then
 * dismisses, and the WebView is destroyed when the dialog leaves composition.
 */
package com.alsaria.zap.auth.register

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spanned
import android.text.style.URLSpan
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import com.dorvobex.core.designsystem.component.SetelButton
import com.dorvobex.core.designsystem.component.SetelTextButton
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.AppLanguage
import theme.AppTheme
import app.theme.Palette
import theme.appColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDisclosureSheetDialog(
    onDismiss: () -> Unit,
    onPdsAccepted: () -> Unit,
    onSetelTermsClicked: () -> Unit,
    onMesraTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    appLanguage: AppLanguage,
) {
    // onProgress keeps showAcceptButtons and showScrollButton opposite to each other once loading
    // finishes, and both start false so neither overlay shows before the first page callback
    // arrives.
    var showAcceptButtons by remember { mutableStateOf(false) }
    var showScrollButton by remember { mutableStateOf(false) }
    // Starts true so the spinner is visible before the WebViewClient's first onPageStarted call;
    // only the chrome client's progress-100 callback sets it back to false.
    var isLoading by remember { mutableStateOf(true) }
    // Filled from inside the AndroidView factory, so it stays null on the first composition; the
    // scroll button and the dispose effect both read it.
    var webView by remember { mutableStateOf<WebView?>(null) }

    AppTheme(isSystemInDarkTheme()) {
        // Back press and the close icon dismiss, but taps outside are ignored; turning off the
        // platform default width lets the dialog span the whole screen.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = {
                            Text(text = stringResource(R.string.device_token_i18n_pds_title))
                        },
                        navigationIcon = {
                            IconButton(onClick = onDismiss) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.appColors.background,
                        ),
                    )
                },
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                ) {
                    // onPageStarted receives true from the WebViewClient at page start and false
                    // from the chrome client at progress 100. onPageLoading receives true at page
                    // start, which shows the arrow button and hides the consent panel, so every
                    // new page load resets the scroll requirement.
                    ProductDisclosureWebView(
                        language = appLanguage,
                        onPageStarted = { isLoading = it },
                        onPageLoading = {
                            showScrollButton = it
                            showAcceptButtons = false
                        },
                        onProgress = { atBottom ->
                            if (atBottom) {
                                showAcceptButtons = true
                                showScrollButton = false
                            } else {
                                showAcceptButtons = false
                                showScrollButton = true
                            }
                        },
                        setWebView = { webView = it },
                    )
                    // Children of a Box are drawn in order, so the consent panel sits above the
                    // arrow button and the spinner, added last, is drawn above both.
                    ScrollToProceedButton(
                        visible = showScrollButton,
                        webView = webView,
                    )
                    AcceptDeclineButtons(
                        visible = showAcceptButtons,
                        onSetelTermsClicked = onSetelTermsClicked,
                        onMesraTermsClicked = onMesraTermsClicked,
                        onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                        onAccept = {
                            onPdsAccepted()
                            onDismiss()
                        },
                        onDecline = onDismiss,
                    )
                    LoadingIndicator(visible = isLoading)
                }
            }
        }
        // Keyed on Unit, so it runs once for the dialog's lifetime; on disposal it destroys
        // whichever WebView the factory last stored.
        DisposableEffect(Unit) {
            onDispose {
                webView?.destroy()
            }
        }
    }
}

@Composable
private fun ProductDisclosureWebView(
    language: AppLanguage,
    onPageStarted: (Boolean) -> Unit,
    onPageLoading: (Boolean) -> Unit,
    onProgress: (Boolean) -> Unit,
    setWebView: (WebView) -> Unit,
) {
    // The factory runs once per AndroidView node and there is no update block, so a later change
    // of language does not reload the page.
    AndroidView(
        factory = { context ->
            createWebView(language, setWebView, onPageStarted, onPageLoading, onProgress, context)
        },
        modifier = Modifier.fillMaxSize(),
    )
}

private fun createWebView(
    language: AppLanguage,
    setWebView: (WebView) -> Unit,
    onPageStarted: (Boolean) -> Unit,
    onPageLoading: (Boolean) -> Unit,
    onProgress: (Boolean) -> Unit,
    context: Context,
): WebView {
    // JavaScript is enabled because the chrome client runs evaluateJavascript to inject a style
    // once the page has loaded; wide viewport together with overview mode fits the page to the
    // view's width.
    val webView = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        settings.apply {
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
        }
        // Both clients are attached before loadUrl, so the first page start and progress events
        // already reach the dialog's callbacks.
        webViewClient = ProductDisclosureWebViewClient(onPageStarted, onPageLoading)
        webChromeClient = ProductDisclosureWebChromeClient(onPageStarted, onProgress)
        loadUrl(productDisclosureUrl(language))
    }
    // Writes Compose state from within the factory; the dialog recomposes and passes the instance
    // to ScrollToProceedButton.
    setWebView(webView)
    return webView
}

@Composable
internal fun BoxScope.ScrollToProceedButton(
    visible: Boolean,
    webView: WebView?,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // A 160dp band fading from translucent to opaque white lifts the arrow button off the page
        // content behind it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.White.copy(alpha = 0.35f),
                            Color.White,
                        ),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Button(
                onClick = {
                    val webViewInstance = webView ?: return@Button
                    val animator = ValueAnimator.ofInt(webViewInstance.scrollY, (webViewInstance.contentHeight * webViewInstance.scale).toInt() - webViewInstance.height)
                    animator.duration = 500
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.addUpdateListener {
                        // Each scrollTo fires the WebView's scroll listener, so the consent panel
                        // appears once the animation nears the end.
                        val value = it.animatedValue as Int
                        webViewInstance.scrollTo(0, value)
                    }
                    animator.start()
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                shape = RoundedCornerShape(60.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Palette.blue),
            ) {
                Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
            }
        }
    }
}

/**
 * Malay selects the lang=ms query; every other language loads the URL without a lang parameter.
 */
private fun productDisclosureUrl(appLanguage: AppLanguage): String = when (appLanguage) {
    is AppLanguage.Malay -> "https://www.pds-portal.example/pds?lang=ms"
    else -> "https://www.pds-portal.example/pds"
}

@Composable
internal fun BoxScope.AcceptDeclineButtons(
    visible: Boolean,
    onSetelTermsClicked: () -> Unit,
    onMesraTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
) {
    // The background sits on the animated container so the panel hides the web content beneath it
    // while visible.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(MaterialTheme.appColors.background),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            ClickableTermsText(
                modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                onSetelTermsClicked = onSetelTermsClicked,
                onMesraTermsClicked = onMesraTermsClicked,
                onPrivacyPolicyClicked = onPrivacyPolicyClicked,
            )
            SetelButton(
                onClick = onAccept,
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                text = stringResource(R.string.device_token_i18n_pds_consent_agree_proceed_1),
            )
            SetelTextButton(
                text = stringResource(R.string.device_token_i18n_pds_consent_decline),
                onClick = onDecline,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun ClickableTermsText(
    modifier: Modifier = Modifier,
    onSetelTermsClicked: () -> Unit,
    onMesraTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    // The three marker strings are passed as format arguments, and handleLinkClick compares link
    // URLs against these same literals, so the two places must stay in step.
    val htmlText = stringResource(
        R.string.device_token_i18n_pds_consent_terms,
        "LINK_SETEL_TERMS",
        "LINK_MESRA_TERMS",
        "LINK_PRIVACY",
    )
    // Keyed only on htmlText, so the text is parsed again only when the resolved resource string
    // changes.
    val annotatedString = remember(htmlText) {
        buildAnnotatedString {
            // The span offsets refer to positions in spanned.toString(), so plain and the spans
            // share one index space.
            val spanned: Spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val plain = spanned.toString()
            val annotations = spanned.getSpans(0, spanned.length, URLSpan::class.java)
            var currentPlainIdx = 0
            // The walk copies the text between links only when currentPlainIdx is below the next
            // span's start, so it expects the spans to arrive in text order without overlap.
            for (annotation in annotations) {
                val startPlain = spanned.getSpanStart(annotation)
                val endPlain = spanned.getSpanEnd(annotation)
                val tag = annotation.url
                // For "Read A and B" with links on A at 5..6 and B at 11..12, this appends "Read
                // ", then link A, then " and ", then link B, and nothing is left for the tail.
                if (currentPlainIdx < startPlain) {
                    append(plain.substring(currentPlainIdx, startPlain))
                }
                if (tag != null) {
                    val linkText = plain.substring(startPlain, endPlain)
                    // Because a linkInteractionListener is supplied, a tap calls the listener
                    // instead of opening the marker string as a web address.
                    withLink(
                        LinkAnnotation.Url(
                            url = tag,
                            linkInteractionListener = {
                                handleLinkClick(tag, onSetelTermsClicked, onMesraTermsClicked, onPrivacyPolicyClicked)
                            },
                        ),
                    ) {
                        append(linkText)
                        // The style covers the last linkText.length characters of the builder,
                        // which is exactly the link text just appended.
                        addStyle(
                            style = SpanStyle(
                                color = Palette.blue,
                                textDecoration = TextDecoration.Underline,
                            ),
                            start = length - linkText.length,
                            end = length,
                        )
                    }
                }
                currentPlainIdx = endPlain
            }
            // Appends the text after the last link, or the whole string when it contains no links.
            if (currentPlainIdx < plain.length) {
                append(plain.substring(currentPlainIdx))
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
    )
}

// The link URLs in the terms text are marker strings mapped to callbacks here.
private fun handleLinkClick(
    tag: String,
    onSetelTermsClicked: () -> Unit,
    onMesraTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    // A URL that matches none of the three markers is ignored.
    when (tag) {
        "LINK_SETEL_TERMS" -> onSetelTermsClicked()
        "LINK_MESRA_TERMS" -> onMesraTermsClicked()
        "LINK_PRIVACY" -> onPrivacyPolicyClicked()
    }
}

@Composable
private fun BoxScope.LoadingIndicator(visible: Boolean) {
    // Centred in the content area and shown while isLoading is true.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.Center),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        CircularProgressIndicator()
    }
}
