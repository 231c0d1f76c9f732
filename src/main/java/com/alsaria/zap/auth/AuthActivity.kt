package com.alsaria.zap.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import app.navigation.GuestNavigator
import app.navigation.NavigationListener
import auth.AuthNavigationListener
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.appwebview.AppWebviewFragment
import com.alsaria.zap.auth.confirm.OtpLoginConfirmFragmentDirections
import com.alsaria.zap.auth.creatingwallet.CreatingWalletActivity
import com.alsaria.zap.auth.register.RegisterPayload
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.dashboard.stationfilter.StationFilterFragment
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.miniapp.MiniAppActivity
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.pininput.usecases.registration.RegistrationCreatePinActivity
import com.alsaria.zap.settings.support.SupportFragment
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.ui.fragment.AboutFragment
import com.alsaria.zap.ui.fragment.EnableLocationBottomSheetFragment
import com.alsaria.zap.ui.fragment.EnableLocationType
import com.alsaria.zap.zendesk.HelpActivity
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO.AccountStateEnum
import zendesk.chat.VisitorPath

/**
 * Sign-in host: its layout holds the auth navigation graph, which starts at AuthRouteFragment and
 * routes on to the welcome, guest home or onboarding screens.
 */
class AuthActivity :
    BaseActivity(R.layout.activity_auth),
    NavigationListener,
    AuthNavigationListener,
    GuestNavigator {

    // Carries the way into the phone screen (shared element, source) from the screen that asks.
    private val viewModel: AuthActivityViewModel by viewModels()

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModel.sharedResults.collect { (sharedView, transitionName, isFromDialog, source) ->
                val directions = NavGraphAuthDirections.actionGlobalOtpLoginFragment(isFromDialog, source, transitionName)
                if (sharedView != null && transitionName != null) {
                    ViewCompat.setTransitionName(sharedView, transitionName)
                    navController.navigate(directions, FragmentNavigatorExtras(sharedView to transitionName))
                } else {
                    navController.navigate(directions)
                }
            }
        }
        // Started from the guest registration sheet of the home screen: straight to the phone step.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_OPEN_LOGIN, false)) {
            @Suppress("DEPRECATION")
            viewModel.emitResult(null, null, true, intent.getParcelableExtra(EXTRA_GUEST_REGISTRATION_SOURCE))
        }
    }

    private fun showScreen(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    private fun startAndClose(target: Class<*>, uri: Uri? = null) {
        startActivity(Intent(this, target).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    private fun notInAuthFlow(screen: String) = Logger.d("AuthActivity: $screen opens only when signed in")

    // region AuthNavigationListener

    override fun navigateToHelp(fullName: String?, email: String?, phone: String?) {
        startActivity(HelpActivity.newIntent(this, fullName.orEmpty(), email.orEmpty(), phone.orEmpty()))
    }

    override fun pendingVerification(accountState: AccountStateEnum) = navigateByAccountState(accountState)

    // A new account registers first; one without a wallet sets its PIN (which leads on to the
    // wallet); a wallet still being made waits for it; a linked wallet goes home.
    override fun navigateByAccountState(state: AccountStateEnum?, registerPayload: RegisterPayload?, fromTrustedDevice: Boolean) {
        when (state) {
            AccountStateEnum.WALLET_LINKED -> showHome(isTrustedDeviceApprove = fromTrustedDevice)
            AccountStateEnum.CREATE_ACCOUNT -> registerPayload?.let {
                navController.navigate(
                    R.id.registerFragment,
                    OtpLoginConfirmFragmentDirections.actionOtpLoginConfirmFragmentToRegisterFragment(it).arguments,
                )
            }
            AccountStateEnum.WALLET_NOT_REGISTERED,
            AccountStateEnum.SET_PROMO_CODE,
            -> startAndClose(RegistrationCreatePinActivity::class.java)
            AccountStateEnum.CREATING_WALLET -> startAndClose(CreatingWalletActivity::class.java)
            null -> Logger.d("AuthActivity: no account state to route by")
        }
    }

    override fun navigateToPhoneNumber(sharedView: View, transitionName: String) =
        viewModel.emitResult(sharedView, transitionName, false, null)

    override fun navigateToRegistration(sharedView: View, transitionName: String) =
        viewModel.emitResult(sharedView, transitionName, false, null)

    // The help button of the phone screen: the help form with the phone typed so far.
    override fun login(phone: String) = navigateToHelp(phone = phone)

    override fun navigateToLogin(
        phone: String?,
        phoneToken: String?,
        fromGuestMode: Boolean,
        guestRegistrationSource: GuestRegistrationSource?,
    ) = viewModel.emitResult(null, null, fromGuestMode, guestRegistrationSource)

    override fun openLogin() = viewModel.emitResult(null, null, false, null)

    override fun navigateToGuestRegistration(source: GuestRegistrationSource) =
        navController.navigate(NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(source))

    override fun openGuestHelpCentre() = navigateToHelp()

    // A guest has no wallet or card: both ask to register first.
    override fun openScanner() = navigateToGuestRegistration(GuestRegistrationSource.Home)

    override fun openMesraCard() = navigateToGuestRegistration(GuestRegistrationSource.Home)

    // endregion

    // region GuestNavigator

    override fun openRegistrationSheet(anchor: View, hint: String, registrationSource: GuestRegistrationSource) =
        navigateToGuestRegistration(registrationSource)

    override fun openHelp() = openGuestHelpCentre()

    // endregion

    // region NavigationListener: the signed-in screens start from HomeActivity only.

    override fun showHome(uri: Uri?, showSplashAnimation: Boolean, isTrustedDeviceApprove: Boolean?) =
        startAndClose(HomeActivity::class.java, uri)

    override fun closeAuthFlow() = showHome()

    override fun showTrustedDeviceScreen() = notInAuthFlow("the trusted device screen")

    override fun showLoginScreen() = openLogin()

    override fun showPinInput() = notInAuthFlow("PIN input")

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
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    override fun openMiniApp(miniAppArgument: MiniAppArgument) {
        startActivity(MiniAppActivity.newIntent(this, miniAppArgument))
    }

    override fun showPaymentMethods() = notInAuthFlow("payment methods")

    override fun showSupportScreen() = showScreen(SupportFragment.newInstance())

    override fun showAddCreditCard(
        source: AddCreditCardSource,
        cardId: String?,
        cardPrimary: Boolean?,
        sourcePaymentMethod: PassThroughSource?,
    ) = notInAuthFlow("add card")

    override fun showPaymentMethodSelectionDialog(
        source: PassThroughSource,
        addEditCardStatus: AddEditCardStatus,
        errorMessage: String?,
    ) = notInAuthFlow("payment method selection")

    override fun startLiveChat(zendeskChatTag: ZendeskChatTag, visitorPath: VisitorPath?) =
        startLiveChat(listOf(zendeskChatTag), visitorPath)

    override fun startLiveChat(zendeskChatTags: List<ZendeskChatTag>, visitorPath: VisitorPath?) {
        lifecycleScope.launch { zendeskChatManager.openChat(this@AuthActivity, zendeskChatTags, visitorPath) }
    }

    // Web pages open in the app's web view (or the browser for a custom tab); links into the app
    // need the signed-in home.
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
        if (uri.scheme != "http" && uri.scheme != "https") {
            notInAuthFlow("the link $uriString")
            return
        }
        val url = if (appendAppLanguage) {
            uri.buildUpon().appendQueryParameter("lang", resources.configuration.locales[0].language).build().toString()
        } else {
            uriString
        }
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

    override fun openLanguageSettings() = navController.navigate(R.id.languageSelectFragment)

    override fun openPdpaNotice() = showDeeplinkPageOrWebView(PDPA_URL, showToolbar = true)

    override fun showLinkTrustedDeviceBottomSheet(linkTrustedDeviceSettings: LinkTrustedDeviceSettings, mfaSource: MfaSource?) =
        notInAuthFlow("link trusted device")

    override fun trackEvent(source: EventValue) = Logger.d("AuthActivity: event source $source")

    override fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    override fun openStation(evStationId: String) = notInAuthFlow("station $evStationId")

    override fun showStationFilter(sourceScreen: StationFilterSourceScreen) =
        showScreen(StationFilterFragment.newInstance(sourceScreen))

    override fun showEnableLocationBottomDialog(enableLocationType: EnableLocationType) {
        val sheet = EnableLocationBottomSheetFragment.newInstance(enableLocationType)
        sheet.show(supportFragmentManager, sheet.javaClass.simpleName)
    }

    // endregion

    companion object {
        private const val EXTRA_OPEN_LOGIN = "extra_open_login"
        private const val EXTRA_GUEST_REGISTRATION_SOURCE = "extra_guest_registration_source"

        // The same pages that HomeActivity opens.
        private const val TERMS_URL = "https://www.company.example/terms"
        private const val PRIVACY_URL = "https://www.company.example/privacy"
        private const val LOYALTY_TERMS_URL = "https://www.company.example/loyalty-terms"
        private const val PDPA_URL = "https://www.company.example/pdpa"

        /** Opens the phone step of sign-in, from the guest registration sheet of [source]. */
        fun newLoginIntent(context: Context, source: GuestRegistrationSource?): Intent =
            Intent(context, AuthActivity::class.java)
                .putExtra(EXTRA_OPEN_LOGIN, true)
                .putExtra(EXTRA_GUEST_REGISTRATION_SOURCE, source)
    }
}
