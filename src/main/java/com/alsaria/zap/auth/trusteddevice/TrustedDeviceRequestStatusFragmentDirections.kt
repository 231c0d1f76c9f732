/*
 * Supplies the navigation actions that leave the trusted-device request status screen. One
 * delegates to the auth graph's global OTP login action with its three optional arguments; the
 * other is an argument-free action.
 */
package com.alsaria.zap.auth.trusteddevice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.R
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class TrustedDeviceRequestStatusFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOtpLoginFragment(
      isFromDialog: Boolean = false,
      guestRegistrationSource: GuestRegistrationSource? = null,
      transitionName: String? = null
    ): NavDirections = NavGraphAuthDirections.actionGlobalOtpLoginFragment(isFromDialog,
        guestRegistrationSource, transitionName)

    /**
     * ActionOnlyNavDirections carries just the action id, so the destination receives no
     * arguments.
     */
    fun actionTrustedDeviceRequestStatusFragmentToRegistrationPromoCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_trustedDeviceRequestStatusFragment_to_registrationPromoCodeFragment)
  }
}
