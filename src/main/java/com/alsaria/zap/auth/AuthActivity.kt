package com.alsaria.zap.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import app.navigation.GuestNavigator
import auth.AuthNavigationListener
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.R
import com.alsaria.zap.auth.confirm.OtpLoginConfirmFragmentDirections
import com.alsaria.zap.auth.register.RegisterPayload
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.pininput.usecases.registration.RegistrationCreatePinActivity
import com.alsaria.zap.ui.activity.NavigationHostActivity
import com.alsaria.zap.utils.locale.setAppLanguage
import com.alsaria.zap.zendesk.HelpActivity
import kotlinx.coroutines.launch
import languageselect.setLanguageResultListener
import logging.Logger
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO.AccountStateEnum

/**
 * Sign-in host: its layout holds the auth navigation graph, which starts at AuthRouteFragment and
 * routes on to the welcome, guest home or onboarding screens.
 */
class AuthActivity :
    NavigationHostActivity(R.layout.activity_auth),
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
        // The language picked on the welcome or registration screen is stored, and the sign-in
        // screens start again in it, as the splash does.
        setLanguageResultListener { language ->
            setAppLanguage(language)
            finish()
            startActivity(intent)
        }
    }

    // region AuthNavigationListener

    override fun navigateToHelp(fullName: String?, email: String?, phone: String?) {
        startActivity(HelpActivity.newIntent(this, fullName.orEmpty(), email.orEmpty(), phone.orEmpty()))
    }

    override fun pendingVerification(accountState: AccountStateEnum) = navigateByAccountState(accountState)

    // A new account registers first; one without a wallet sets its PIN (which leads on to the
    // wallet); a linked wallet, or one that the service is still making, goes home.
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
            AccountStateEnum.CREATING_WALLET -> showHome()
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

    // region NavigationListener: the rest is NavigationHostActivity's.

    override fun showLoginScreen() = openLogin()

    override fun openLanguageSettings() = navController.navigate(R.id.languageSelectFragment)

    // endregion

    companion object {
        private const val EXTRA_OPEN_LOGIN = "extra_open_login"
        private const val EXTRA_GUEST_REGISTRATION_SOURCE = "extra_guest_registration_source"

        /** Opens the phone step of sign-in, from the guest registration sheet of [source]. */
        fun newLoginIntent(context: Context, source: GuestRegistrationSource?): Intent =
            Intent(context, AuthActivity::class.java)
                .putExtra(EXTRA_OPEN_LOGIN, true)
                .putExtra(EXTRA_GUEST_REGISTRATION_SOURCE, source)
    }
}
