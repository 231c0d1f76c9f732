/*
 * Builds the navigation request for the global action to the OTP login screen, with three optional
 * arguments. The outer constructor and the data class are both private, so the companion factory
 * is the only way in, and it returns the request as NavDirections. The Bundle is rebuilt on each
 * read.
 */
package com.alsaria.zap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import java.io.Serializable

class NavGraphAuthDirections private constructor() {
  companion object {
    public fun actionGlobalOtpLoginFragment(
      isFromDialog: Boolean = false,
      guestRegistrationSource: GuestRegistrationSource? = null,
      transitionName: String? = null,
    ): NavDirections = ActionGlobalOtpLoginFragment(isFromDialog, guestRegistrationSource, transitionName)
  }

  private data class ActionGlobalOtpLoginFragment(
    public val isFromDialog: Boolean = false,
    public val guestRegistrationSource: GuestRegistrationSource? = null,
    public val transitionName: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_otpLoginFragment

    public override val arguments: Bundle 
      get() {
        val result = Bundle()
        result.putBoolean("isFromDialog", this.isFromDialog)
        // The branch is chosen from the declared class, not from the value. A null source is still
        // written under its key. A class that is neither Parcelable nor Serializable would leave
        // the key out without any error.
        if (Parcelable::class.java.isAssignableFrom(GuestRegistrationSource::class.java)) {
          result.putParcelable("guestRegistrationSource", this.guestRegistrationSource as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GuestRegistrationSource::class.java))
            {
          result.putSerializable("guestRegistrationSource", this.guestRegistrationSource as
              Serializable?)
        }
        result.putString("transitionName", this.transitionName)
        return result
      }
  }
}
