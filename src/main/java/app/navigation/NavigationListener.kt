package app.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import auth.AuthNavigationListener
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.ui.fragment.EnableLocationType
import zendesk.chat.VisitorPath

/**
 * Navigation contract for the host that owns screen changes. The default getters below cast this
 * instance, so a host must implement each listed contract or the matching getter throws
 * ClassCastException.
 */
interface NavigationListener {
    /**
     * isTrustedDeviceApprove is nullable and defaults to false, so an implementation must treat
     * null apart from false.
     */
    fun showHome(uri: Uri? = null, showSplashAnimation: Boolean = false, isTrustedDeviceApprove: Boolean? = false)
    fun closeAuthFlow()
    fun showTrustedDeviceScreen()
    fun showLoginScreen()
    fun showPinInput()
    fun showAuth(uri: Uri? = null, showSplashAnimation: Boolean = false)

    // The implementing host is expected to also implement the auth navigation contract.
    val authNavigationListener: AuthNavigationListener get() = this as AuthNavigationListener

    // The implementing host is expected to also implement the PIN input navigation contract.
    val pinInputNavigationListener: PinEntryView get() = this as PinEntryView

    // The implementing host is expected to also implement the EV charging navigation contract.
    val evChargingNavigator: EvChargingNavigator get() = this as EvChargingNavigator

    // The implementing host is expected to also implement the guest-mode navigation contract.
    val guestNavigator: GuestNavigator get() = this as GuestNavigator

    /**
     * Returns a Boolean so the caller can fall back, for example to PIN entry, when the biometric
     * prompt is not shown. The source defaults to the passcode screen as its origin label.
     */
    fun showFingerprintAuth(
        flow: BiometricHelper.FlowType,
        authListener: BiometricHelper.BiometricCallback,
        pin: String?,
        fragment: Fragment? = null,
        source: String = "passcode_screen",
    ): Boolean

    fun dismissDialog()

    fun openMiniApp(miniAppArgument: MiniAppArgument)

    fun showPaymentMethods()

    fun showSupportScreen()

    fun showAddCreditCard(
        source: AddCreditCardSource,
        cardId: String? = null,
        cardPrimary: Boolean? = false,
        sourcePaymentMethod: PassThroughSource? = null,
    )

    fun showPaymentMethodSelectionDialog(
        source: PassThroughSource,
        addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
        errorMessage: String? = null,
    )

    fun startLiveChat(zendeskChatTag: ZendeskChatTag = ZendeskChatTag.DEFAULT, visitorPath: VisitorPath? = null)

    /**
     * Overload for passing several tags at once; a call with no arguments resolves to the
     * single-tag DEFAULT version.
     */
    fun startLiveChat(
        zendeskChatTags: List<ZendeskChatTag>,
        visitorPath: VisitorPath? = null,
    )

    /**
     * The zero defaults for pageTitleRes and navigationIcon stand for no resource chosen, since 0
     * is never a valid Android resource id.
     */
    fun showDeeplinkPageOrWebView(
        uriString: String,
        pageTitleRes: Int = 0,
        showToolbar: Boolean = false,
        navigationIcon: Int = 0,
        useCustomTab: Boolean = false,
        showHelpButton: Boolean = false,
        appendAppLanguage: Boolean = false,
        shouldClearTop: Boolean = false,
    )

    /** The app's terms and conditions, privacy policy and PDPA notice (the register screen's terms dialog, settings). */
    fun openTermsAndConditions()

    fun openPrivacyPolicy()

    /** The loyalty programme's terms and the about screen (the support menu of settings). */
    fun openLoyaltyTermsAndConditions()

    fun openAbout()

    fun openLanguageSettings()

    fun openPdpaNotice()

    fun showLinkTrustedDeviceBottomSheet(linkTrustedDeviceSettings: LinkTrustedDeviceSettings, mfaSource: MfaSource? = null)

    fun trackEvent(source: EventValue)

    fun navigateBack()

    // The implementing host is expected to also implement the home navigation contract.
    val homeNavigationListener: NavigationView get() = this as NavigationView

    // The navigator that screens route through is that same home navigation contract.
    val navigator: NavigationView get() = this as NavigationView

    fun openStation(evStationId: String)

    fun showStationFilter(sourceScreen: StationFilterSourceScreen)

    fun showEnableLocationBottomDialog(enableLocationType: EnableLocationType = EnableLocationType.NONE)
}
