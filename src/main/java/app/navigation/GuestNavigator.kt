package app.navigation

import android.view.View
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

/**
 * Where the guest-mode screens lead. The host reached through NavigationListener implements it
 * (NavigationListener.guestNavigator casts to it).
 */
interface GuestNavigator {
    /** Opens the registration sheet from [anchor], with [hint] telling why registering is asked. */
    fun openRegistrationSheet(anchor: View, hint: String, registrationSource: GuestRegistrationSource)

    fun openHelp()
}
