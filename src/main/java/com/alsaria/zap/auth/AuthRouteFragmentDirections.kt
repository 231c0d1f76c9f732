/*
 * Builds the NavDirections objects this route screen can hand to the nav controller. Actions
 * without arguments become ActionOnlyNavDirections with a fixed action id. The registration action
 * carries its source string in a private class, and the global OTP login action is forwarded to
 * NavGraphAuthDirections with the same defaults.
 */
package com.alsaria.zap.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.R
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

public class AuthRouteFragmentDirections private constructor() {
  public companion object {
    public fun actionAuthRouteFragmentToGuestHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authRouteFragment_to_guest_home_fragment)

    /**
     * The source string is the only argument; AuthRouteFragment passes "registration_screen".
     */
    public fun actionAuthRouteFragmentToRegistrationAlroVio(source: String):
        NavDirections = ActionAuthRouteFragmentToRegistrationAlroVio(source)

    public fun actionAuthRouteFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authRouteFragment_to_welcomeFragment)

    /**
     * Forwards unchanged, so callers here and in NavGraphAuthDirections get the same action and
     * default values.
     */
    public fun actionGlobalOtpLoginFragment(
      isFromDialog: Boolean = false,
      guestRegistrationSource: GuestRegistrationSource? = null,
      transitionName: String? = null,
    ): NavDirections = NavGraphAuthDirections.actionGlobalOtpLoginFragment(isFromDialog, guestRegistrationSource,
        transitionName)

    private class ActionAuthRouteFragmentToRegistrationAlroVio(
      private val source: String,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_authRouteFragment_to_registrationAlroVio

      // A new Bundle is built on every read, so changing it does not affect later reads; the value
      // is stored under the key "source".
      public override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("source", this.source)
          return result
        }

      // Equality and hash depend only on source, so two instances with the same string compare as
      // the same navigation.
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAuthRouteFragmentToRegistrationAlroVio) return false

        if (source != other.source) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = source.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionAuthRouteFragmentToRegistrationAlroVio(source=$source)"
    }
  }
}
