/*
 * Supplies the navigation targets reachable from the OTP login screen as NavDirections for a
 * NavController. One action leads to the confirmation screen and carries the phone number. The
 * global action delegates to NavGraphAuthDirections with the same three arguments that
 * OtpLoginFragmentArgs reads.
 */
package com.alsaria.zap.auth.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.R
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

public class OtpLoginFragmentDirections private constructor() {
  public companion object {
    /**
     * The phone string is passed through unchanged. The destination must read it under the key
     * "phone".
     */
    public fun actionOtpLoginFragmentToOtpLoginConfirmFragment(phone: String): NavDirections =
        ActionToOtpLoginConfirmFragment(phone)

    /**
     * These defaults (false, null, null) match those in OtpLoginFragmentArgs.
     */
    public fun actionGlobalOtpLoginFragment(
      isFromDialog: Boolean = false,
      guestRegistrationSource: GuestRegistrationSource? = null,
      transitionName: String? = null,
    ): NavDirections =
        NavGraphAuthDirections.actionGlobalOtpLoginFragment(isFromDialog, guestRegistrationSource,
            transitionName)
  }

  private class ActionToOtpLoginConfirmFragment(
    private val phone: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_otpLoginFragment_to_otpLoginConfirmFragment

    /**
     * A new Bundle is built on every access, so changing a returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }

    /**
     * Equality and hashCode depend only on phone, because actionId is the same for every instance.
     * Two actions for the same number compare equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToOtpLoginConfirmFragment) return false
      if (this.phone != other.phone) return false
      return true
    }

    public override fun hashCode(): Int = phone.hashCode()

    public override fun toString(): String =
        "ActionOtpLoginFragmentToOtpLoginConfirmFragment(phone=$phone)"
  }
}
