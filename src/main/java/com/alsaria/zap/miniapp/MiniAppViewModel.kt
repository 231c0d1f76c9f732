/*
 * Holds the state a mini app screen shows and relays events between that screen and the page it
 * hosts. Private mutable flows hold the URL, header, scroll, title, progress and button state, and
 * public read-only or combined flows give the screen what it renders. Shared flows carry one-off
 * events such as tokens, results, locations and refreshes, and only collectors active at emit time
 * receive them. The emit functions launch on viewModelScope, so callers need not suspend. The
 * header, scroll and progress flows start eagerly, so they hold a value before anything collects
 * them.
 */
package com.alsaria.zap.miniapp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.MiniAppEvent
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.network.LocationInterceptor
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class MiniAppViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val tokenManager: SessionManager,
    private val locationRequester: LocationRequester,
    private val locationInterceptor: LocationInterceptor,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : ViewModel() {

    private val miniAppArgument by handle.savedStateValue<MiniAppArgument>()

    private var _isPromptShown = false
    /**
     * Starts true, so a request counts as pending until setRequestPending clears it.
     */
    private var _isRequestPending = true

    val isPromptShown get() = _isPromptShown
    val isRequestPending get() = _isRequestPending

    /** Set by the page when its checkout payment went through. */
    var isCheckoutPaymentSuccess = false
        private set
    val accountValue get() = accountRepo.badgeState.value

    private val connectHostRegex = """([a-z]+-)?connect\.miniapp\.example""".toRegex(RegexOption.IGNORE_CASE)

    /**
     * Returns false when no URL is set. Otherwise the whole host of the current URL must match
     * connectHostRegex, ignoring case, which allows an optional run of letters and a hyphen before
     * the connect label.
     */
    private fun isConnectUrl(): Boolean {
        val url = urlState.value ?: return false
        val host = URL(url).host ?: return false
        return host.matches(connectHostRegex)
    }

    private val urlState = MutableStateFlow<String?>(null)
    val urlFlow = urlState.asStateFlow()

    private val headerState = MutableStateFlow<Pair<String, HeaderTheme>?>(null)

    private val scrollYState = MutableStateFlow(0)


    /**
     * A null header gives Default. Otherwise the third Colored argument is true while scrollY is
     * below 40: scrollY 39 gives true and 40 gives false.
     */
    val headerFlow = headerState.combine(scrollYState) { pair, scrollY ->
        pair?.let {
            HeaderStyle.Colored(pair.first, pair.second, scrollY < 40)
        } ?: HeaderStyle.Default
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HeaderStyle.Default)

    /**
     * Emits 2 only when a header is set and scrollY is 0 or less. Every other case, such as no
     * header or scrollY 1, gives 0.
     */
    val scrollFlow = headerState.combine(scrollYState) { pair, scrollY ->
        if (pair != null && scrollY <= 0) 2 else 0
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val stringPairEvents = MutableSharedFlow<Pair<String, String>>()
    val stringPairFlow = stringPairEvents.asSharedFlow()

    /**
     * Sends the session's access and refresh tokens only while the current URL is a connect host,
     * and otherwise emits nothing. The URL is checked inside the coroutine, so it sees urlState as
     * it is when the coroutine runs.
     */
    fun emitTokenPair() {
        viewModelScope.launch {
            if (!isConnectUrl()) return@launch
            stringPairEvents.emit(tokenManager.accessToken to tokenManager.refreshToken)
        }
    }

    private val buttonEnabledState = MutableStateFlow(true)
    val buttonEnabledFlow = buttonEnabledState.asStateFlow()


    private val resultEvents = MutableSharedFlow<MiniAppResult>()
    val resultFlow = resultEvents.asSharedFlow()
    fun emitResult() {
        viewModelScope.launch {
            // Forwards the device metadata result to resultFlow, the same stream emitBarcodeResult
            // feeds.
            val result = locationInterceptor.deviceMetadata.deviceMetadataResult()
            resultEvents.emit(result)
        }
    }

    private val locationEvents = MutableSharedFlow<Pair<Double?, Double?>>()
    val locationFlow = locationEvents.asSharedFlow()
    fun emitLocation(latitude: Double?, longitude: Double?) {
        viewModelScope.launch {
            // Sets the flag before emitting, so userLocationFlow starts passing locations through.
            // Nothing here sets it back to false.
            locationRequestedState.update { true }
            locationEvents.emit(latitude to longitude)
        }
    }

    private val locationRequestedState = MutableStateFlow(false)
    /**
     * Yields null until emitLocation has run once, then each location from the requester. This
     * flow is not shared with stateIn, so each collector runs its own combine.
     */
    val userLocationFlow = locationRequestedState.combine(locationRequester.userLocationFlow) { enabled, location ->
        if (enabled) {
            location
        } else {
            null
        }
    }

    /** The device's last known location (the mini app's location requests answer with it). */
    val userLocation: StateFlow<UserLocation> get() = locationRequester.userLocationFlow

    /** Posts a scanned barcode to the page through [resultFlow]. */
    suspend fun emitBarcodeResult(result: MiniAppResult) {
        resultEvents.emit(result)
    }

    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow = refreshEvents.asSharedFlow()


    /**
     * Starts from the argument's title, or empty when that is null.
     */
    private val titleState = MutableStateFlow(miniAppArgument.title.orEmpty())
    val titleFlow = titleState.asStateFlow()

    private val errorCodeState = MutableStateFlow<Int?>(null)
    private val progressState = MutableStateFlow(100)

    /**
     * An error code, when set, replaces the progress value: error -2 with progress 60 emits -2.
     * resetProgress puts both back to 100 and null.
     */
    val progressFlow = errorCodeState.combine(progressState) { errorCode, progress ->
        errorCode ?: progress
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 100)

    /**
     * Null until setNotificationsEnabled is first called.
     */
    private val notificationsEnabledState = MutableStateFlow<Boolean?>(null)
    val notificationsEnabledFlow = notificationsEnabledState.asStateFlow()

    /**
     * Runs the repository's account refresh in viewModelScope, so the caller returns before it
     * finishes.
     */
    fun requestTokenRefresh() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    fun resetProgress() {
        progressState.value = 100
        errorCodeState.value = null
    }

    fun clearHeader() {
        headerState.value = null
    }

    /**
     * Unlike clearHeader, this also re-enables the button.
     */
    fun hideHeader() {
        headerState.value = null
        buttonEnabledState.value = true
    }


    /**
     * Every error is tracked. ERROR_UNKNOWN and ERROR_CONNECT stop there and leave progressFlow
     * unchanged, while any other code replaces the progress shown.
     */
    fun onError(errorCode: Int, method: String, url: String) {
        analyticManager.trackEventModel(MiniAppEvent.MiniAppError(errorCode, method, url))
        if (listOf(ERROR_UNKNOWN, ERROR_CONNECT).contains(errorCode)) return
        errorCodeState.value = errorCode
    }

    /** Set by the native mini app screen when its view is created; nothing here reads it yet. */
    var isIgnoreNextHeaderStyle = false
        private set

    fun setIgnoreNextHeaderStyle(ignore: Boolean) {
        isIgnoreNextHeaderStyle = ignore
    }

    fun setHeader(color: String, theme: HeaderTheme) {
        headerState.value = color to theme
    }

    fun setPromptShown(prompt: Boolean) {
        _isPromptShown = prompt
    }

    fun setProgress(progress: Int) {
        progressState.value = progress
    }

    fun setCheckoutPaymentSuccess(isPaymentSuccess: Boolean) {
        isCheckoutPaymentSuccess = isPaymentSuccess
    }

    fun setRequestPending(prompt: Boolean) {
        _isRequestPending = prompt
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        buttonEnabledState.value = isEnabled
    }

    fun setScrollY(scrollY: Int) {
        scrollYState.value = scrollY
    }

    fun setTitle(title: String?) {
        // When the argument says to show the web page title, the page's title wins, or empty if it
        // is null. Otherwise the argument's own title wins and the page title is only a fallback:
        // argument title "Shop" with page title "Cart" gives "Shop" unless isShowWebPageTitle is
        // set.
        val pageTitle = when {
            miniAppArgument.isShowWebPageTitle -> title.orEmpty()
            else -> miniAppArgument.title ?: title.orEmpty()
        }

        titleState.value = pageTitle
    }

    fun setUrl(url: String?) {
        urlState.value = url
    }

    /**
     * Refresh events have no replay, so a refresh sent while nothing collects refreshFlow is lost.
     */
    fun emitRefresh() {
        viewModelScope.launch {
            refreshEvents.emit(Unit)
        }
    }

    fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
        notificationsEnabledState.value = isNotificationsEnabled
    }

    private companion object {

        // WebView error codes that are tracked but not shown to the user.
        private const val ERROR_UNKNOWN = -1
        private const val ERROR_CONNECT = -6
    }
}
