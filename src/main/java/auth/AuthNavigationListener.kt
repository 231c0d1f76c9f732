package auth

import android.view.View
import com.alsaria.zap.auth.register.RegisterPayload
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO

/**
 * Navigation of the sign-in host (and of the guest screens that lead into it), reached through
 * NavigationListener.authNavigationListener.
 */
interface AuthNavigationListener {
    fun navigateToHelp(fullName: String? = null, email: String? = null, phone: String? = null)

    fun pendingVerification(accountState: SessionVerifyOtpOutputDTO.AccountStateEnum)

    fun navigateByAccountState(
        state: SessionVerifyOtpOutputDTO.AccountStateEnum?,
        registerPayload: RegisterPayload? = null,
        fromTrustedDevice: Boolean = false,
    )

    /**
     * The view is the shared element that the next screen's transition starts from, under the
     * given transition name.
     */
    fun navigateToPhoneNumber(sharedView: View, transitionName: String)

    fun navigateToRegistration(sharedView: View, transitionName: String)

    fun login(phone: String)

    fun navigateToLogin(
        phone: String?,
        phoneToken: String?,
        fromGuestMode: Boolean,
        guestRegistrationSource: GuestRegistrationSource?,
    )

    /** The phone step of sign-in, with no guest source (the guest home's sign-in button). */
    fun openLogin()

    fun navigateToGuestRegistration(source: GuestRegistrationSource)

    fun openGuestHelpCentre()

    fun openScanner()

    fun openMesraCard()
}
