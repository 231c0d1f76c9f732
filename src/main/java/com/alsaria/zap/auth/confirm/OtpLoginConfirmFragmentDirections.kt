/*
 * Builds the NavDirections objects the OTP confirm screen can navigate with. Actions without
 * arguments use ActionOnlyNavDirections with a fixed id. The register and trusted-device actions
 * are private classes that put their values into a fresh Bundle on each read of arguments. They
 * choose putParcelable or putSerializable from the declared type at runtime. Equality and hashing
 * follow the carried values, so equal arguments give equal directions.
 */
package com.alsaria.zap.auth.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphAuthDirections
import com.alsaria.zap.R
import com.alsaria.zap.auth.register.RegisterPayload
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceStatus
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import java.io.Serializable

public class OtpLoginConfirmFragmentDirections private constructor() {
  public companion object {
    /**
     * Forwards to NavGraphAuthDirections with the same three defaults: false, null, null.
     */
    public fun actionGlobalOtpLoginFragment(
      isFromDialog: Boolean = false,
      guestRegistrationSource: GuestRegistrationSource? = null,
      transitionName: String? = null,
    ): NavDirections = NavGraphAuthDirections.actionGlobalOtpLoginFragment(isFromDialog, guestRegistrationSource,
        transitionName)

    public fun actionOtpLoginConfirmFragmentToLockAccountErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpLoginConfirmFragment_to_lockAccountErrorFragment)

    /**
     * The register action needs a non-null RegisterPayload; the other argument-carrying action
     * here takes only optional values.
     */
    public fun actionOtpLoginConfirmFragmentToRegisterFragment(registerPayload: RegisterPayload):
        NavDirections = ActionOtpLoginConfirmFragmentToRegisterFragment(registerPayload)

    public fun actionOtpLoginConfirmFragmentToRegistrationPromoCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpLoginConfirmFragment_to_registrationPromoCodeFragment)

    /**
     * All three arguments default to null, so calling it without arguments still yields valid
     * directions with null entries.
     */
    public fun actionOtpLoginConfirmFragmentToTrustedDeviceRequestStatusFragment(
      data: SessionVerifyOtpOutputDTO? = null,
      phone: String? = null,
      state: TrustedDeviceStatus? = null,
    ): NavDirections =
        ActionOtpLoginConfirmFragmentToTrustedDeviceRequestStatusFragment(data, phone, state)

    private class ActionOtpLoginConfirmFragmentToRegisterFragment(
      private val registerPayload: RegisterPayload,
    ) : NavDirections {
      public override val actionId: Int = R.id.action_otpLoginConfirmFragment_to_registerFragment

      public override val arguments: Bundle
        get() {
          val result = Bundle()
          // Parcelable is checked first, so a type that implements both interfaces is stored as a
          // Parcelable under "registerPayload".
          if (Parcelable::class.java.isAssignableFrom(RegisterPayload::class.java)) {
            result.putParcelable("registerPayload", this.registerPayload as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(RegisterPayload::class.java)) {
            result.putSerializable("registerPayload", this.registerPayload as Serializable)
          } else {
            // If RegisterPayload implements neither interface, reading arguments throws instead of
            // producing a bundle without the payload.
            throw UnsupportedOperationException(RegisterPayload::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOtpLoginConfirmFragmentToRegisterFragment) return false

        if (registerPayload != other.registerPayload) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = registerPayload.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOtpLoginConfirmFragmentToRegisterFragment(registerPayload=$registerPayload)"
    }

    private class ActionOtpLoginConfirmFragmentToTrustedDeviceRequestStatusFragment(
      private val data: SessionVerifyOtpOutputDTO? = null,
      private val phone: String? = null,
      private val state: TrustedDeviceStatus? = null,
    ) : NavDirections {
      public override val actionId: Int =
          R.id.action_otpLoginConfirmFragment_to_trustedDeviceRequestStatusFragment

      public override val arguments: Bundle
        get() {
          val result = Bundle()
          // Unlike the register action, nothing is thrown here. If the DTO type is neither
          // Parcelable nor Serializable, the "data" key is simply left out. A null data is stored
          // as a null entry.
          if (Parcelable::class.java.isAssignableFrom(SessionVerifyOtpOutputDTO::class.java)) {
            result.putParcelable("data", this.data as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SessionVerifyOtpOutputDTO::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
          }
          // The phone is written even when null, so the key "phone" is always present in the
          // bundle.
          result.putString("phone", this.phone)
          // The state follows the same rule as data: Parcelable first, then Serializable,
          // otherwise the key is skipped.
          if (Parcelable::class.java.isAssignableFrom(TrustedDeviceStatus::class.java)) {
            result.putParcelable("state", this.state as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(TrustedDeviceStatus::class.java)) {
            result.putSerializable("state", this.state as Serializable?)
          }
          return result
        }

      /**
       * All three fields must match, and two nulls count as equal, as with Kotlin's != on nullable
       * values.
       */
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOtpLoginConfirmFragmentToTrustedDeviceRequestStatusFragment) return false

        if (data != other.data) return false
        if (phone != other.phone) return false
        if (state != other.state) return false
        return true
      }

      /**
       * A null field counts as 0. For example, with only phone set, whose hash is h, the result
       * goes 0, then h, then 31 * h.
       */
      public override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
      }

      public override fun toString(): String =
          "ActionOtpLoginConfirmFragmentToTrustedDeviceRequestStatusFragment(data=$data, phone=$phone, state=$state)"
    }
  }
}
