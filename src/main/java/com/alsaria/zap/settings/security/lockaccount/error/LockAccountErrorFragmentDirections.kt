/*
 * Gives this error screen the global action to OTP login. It passes the arguments and their
 * defaults unchanged to the auth graph's shared directions.
 */
package com.alsaria.zap.settings.security.lockaccount.error

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

public class LockAccountErrorFragmentDirections private constructor() {
  public companion object {
    /**
     * The returned NavDirections does nothing until it is passed to a navigate call, so ignoring
     * the result is flagged.
     */
    @CheckResult
    public fun actionGlobalOtpLoginFragment(
      isFromDialog: Boolean = false,
      guestRegistrationSource: GuestRegistrationSource? = null,
      transitionName: String? = null,
    ): NavDirections = NavGraphAuthDirections.actionGlobalOtpLoginFragment(isFromDialog, guestRegistrationSource, transitionName)
  }
}
