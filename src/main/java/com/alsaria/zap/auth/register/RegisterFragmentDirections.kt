/*
 * Builds the navigation actions that leave the register screen. One action goes to the promo code
 * screen and takes no arguments. The other is a global action to OTP login that passes its
 * arguments through NavGraphAuthDirections. The private constructor means callers use only the
 * companion functions.
 */
package com.alsaria.zap.auth.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.R
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

class RegisterFragmentDirections private constructor() {
    companion object {
        fun actionRegisterFragmentToRegistrationPromoCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registerFragment_to_registrationPromoCodeFragment)

        /**
         * All three parameters have defaults, so callers can navigate with no arguments, and each
         * value is forwarded unchanged.
         */
        fun actionGlobalOtpLoginFragment(
            isFromDialog: Boolean = false,
            guestRegistrationSource: GuestRegistrationSource? = null,
            transitionName: String? = null,
        ): NavDirections =
            NavGraphAuthDirections.actionGlobalOtpLoginFragment(
                isFromDialog,
                guestRegistrationSource,
                transitionName,
            )
    }
}
