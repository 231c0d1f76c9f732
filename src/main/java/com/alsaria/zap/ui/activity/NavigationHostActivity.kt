/*
 * Answers the app's navigation calls for a host activity in one of three ways. Screens it can show
 * itself are added on top of the window content as fragments with a back-stack entry. Sign-in and
 * the home start as the only activity of a fresh task and close this one. Screens of the signed-in
 * home only write a debug line and leave the user where they are. Web pages must have an http or
 * https scheme, may get the app language added, and then open in the in-app web view or an outside
 * viewer.
 */
package com.alsaria.zap.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.NavigationListener
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.appwebview.AppWebviewFragment
import com.alsaria.zap.auth.AuthActivity
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.dashboard.stationfilter.StationFilterFragment
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.home.HomeActivity.Companion.LOYALTY_TERMS_URL
import com.alsaria.zap.home.HomeActivity.Companion.PDPA_URL
import com.alsaria.zap.home.HomeActivity.Companion.PRIVACY_URL
import com.alsaria.zap.home.HomeActivity.Companion.TERMS_URL
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.miniapp.MiniAppActivity
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.settings.support.SupportFragment
import com.alsaria.zap.ui.fragment.AboutFragment
import com.alsaria.zap.ui.fragment.EnableLocationBottomSheetFragment
import com.alsaria.zap.ui.fragment.EnableLocationType
import logging.Logger
import zendesk.chat.VisitorPath

/**
 * The navigation contract of the hosts outside the signed-in home (sign-in, PIN input, mini apps,
 * the wallet retry): what any host can open itself, as HomeActivity does (chat, mini apps, web
 * pages, the support and about screens, sign-in and home), while the screens of the signed-in home
 * are only logged here.
 */
abstract class NavigationHostActivity : BaseActivity, NavigationListener {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    protected fun showScreen(fragment: Fragment) {
        // Adding rather than replacing keeps the host's own content under the new screen. The
        // back-stack entry, named after the fragment class, lets Back remove it again.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    /** Starts [target] as the only screen of a new task. */
    protected fun startAndClose(target: Class<*>, uri: Uri? = null) {
        // NEW_TASK with CLEAR_TASK drops every activity of the current task, so Back from the
        // target cannot come here. A null uri leaves the intent without data.
        startActivity(Intent(this, target).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Every destination this host does not own ends here. It only logs a line such as
     * "RetryWalletCreateActivity: PIN input opens from the signed-in home" and does not move the
     * user.
     */
    protected fun notHere(screen: String) = Logger.d("${javaClass.simpleName}: $screen opens from the signed-in home")

    /**
     * The splash and trusted-device flags have no effect here; only the link reaches the home, as
     * its intent data.
     */
    override fun showHome(uri: Uri?, showSplashAnimation: Boolean, isTrustedDeviceApprove: Boolean?) =
        startAndClose(HomeActivity::class.java, uri)

    /**
     * Ending sign-in calls showHome with that method's default arguments.
     */
    override fun closeAuthFlow() = showHome()

    override fun showTrustedDeviceScreen() = notHere("the trusted device screen")

    override fun showLoginScreen() = startAndClose(AuthActivity::class.java)

    override fun showPinInput() = notHere("PIN input")

    override fun showAuth(uri: Uri?, showSplashAnimation: Boolean) = startAndClose(AuthActivity::class.java, uri)

    // As on HomeActivity: no biometric prompt, the caller falls back to PIN entry.
    override fun showFingerprintAuth(
        flow: BiometricHelper.FlowType,
        authListener: BiometricHelper.BiometricCallback,
        pin: String?,
        fragment: Fragment?,
        source: String,
    ): Boolean = false

    override fun dismissDialog() {
        // Only dialogs held directly by this activity's manager are dismissed, not those inside
        // child managers. Allowing state loss avoids the exception a plain dismiss throws once the
        // state is saved.
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    override fun openMiniApp(miniAppArgument: MiniAppArgument) {
        startActivity(MiniAppActivity.newIntent(this, miniAppArgument))
    }

    override fun showPaymentMethods() = notHere("payment methods")

    override fun showSupportScreen() = showScreen(SupportFragment.newInstance())

    override fun showAddCreditCard(
        source: AddCreditCardSource,
        cardId: String?,
        cardPrimary: Boolean?,
        sourcePaymentMethod: PassThroughSource?,
    ) = notHere("add card")

    override fun showPaymentMethodSelectionDialog(
        source: PassThroughSource,
        addEditCardStatus: AddEditCardStatus,
        errorMessage: String?,
    ) = notHere("payment method selection")

    /**
     * A single tag is wrapped in a list, so both overloads reach openLiveChat in the same way.
     */
    override fun startLiveChat(zendeskChatTag: ZendeskChatTag, visitorPath: VisitorPath?) =
        startLiveChat(listOf(zendeskChatTag), visitorPath)

    override fun startLiveChat(zendeskChatTags: List<ZendeskChatTag>, visitorPath: VisitorPath?) =
        openLiveChat(zendeskChatTags, visitorPath)

    // Web pages open in the app's web view, or in the browser when a custom tab is asked for; links
    // into the app need the home.
    override fun showDeeplinkPageOrWebView(
        uriString: String,
        pageTitleRes: Int,
        showToolbar: Boolean,
        navigationIcon: Int,
        useCustomTab: Boolean,
        showHelpButton: Boolean,
        appendAppLanguage: Boolean,
        shouldClearTop: Boolean,
    ) {
        val uri = Uri.parse(uriString)
        // A link with another scheme, or with no scheme such as a bare path, counts as an in-app
        // link and is only logged.
        if (uri.scheme != "http" && uri.scheme != "https") {
            notHere("the link $uriString")
            return
        }
        // Adds the language of the first configured locale as a lang query parameter, after any
        // query already present. For example, with Malay first, an address without a query ends in
        // ?lang=ms.
        val url = if (appendAppLanguage) {
            uri.buildUpon().appendQueryParameter("lang", resources.configuration.locales[0].language).build().toString()
        } else {
            uriString
        }
        // The custom-tab case hands the address to whatever app handles ACTION_VIEW for it; the
        // other case keeps the page inside this host.
        if (useCustomTab) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            showScreen(AppWebviewFragment.newInstance(url, pageTitleRes, showToolbar, navigationIcon, showHelpButton))
        }
    }

    override fun openTermsAndConditions() = showDeeplinkPageOrWebView(TERMS_URL, showToolbar = true)

    override fun openPrivacyPolicy() = showDeeplinkPageOrWebView(PRIVACY_URL, showToolbar = true)

    override fun openLoyaltyTermsAndConditions() = showDeeplinkPageOrWebView(LOYALTY_TERMS_URL, showToolbar = true)

    override fun openAbout() = showScreen(AboutFragment())

    override fun openLanguageSettings() = notHere("language settings")

    override fun openPdpaNotice() = showDeeplinkPageOrWebView(PDPA_URL, showToolbar = true)

    override fun showLinkTrustedDeviceBottomSheet(linkTrustedDeviceSettings: LinkTrustedDeviceSettings, mfaSource: MfaSource?) =
        notHere("link trusted device")

    /**
     * These hosts send no analytics; the source only goes to the debug log.
     */
    override fun trackEvent(source: EventValue) = Logger.d("${javaClass.simpleName}: event source $source")

    /**
     * The dispatcher lets any registered back callback handle Back first, before the default of
     * popping the back stack or finishing.
     */
    override fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    override fun openStation(evStationId: String) = notHere("station $evStationId")

    override fun showStationFilter(sourceScreen: StationFilterSourceScreen) =
        showScreen(StationFilterFragment.newInstance(sourceScreen))

    override fun showEnableLocationBottomDialog(enableLocationType: EnableLocationType) {
        val sheet = EnableLocationBottomSheetFragment.newInstance(enableLocationType)
        sheet.show(supportFragmentManager, sheet.javaClass.simpleName)
    }
}
