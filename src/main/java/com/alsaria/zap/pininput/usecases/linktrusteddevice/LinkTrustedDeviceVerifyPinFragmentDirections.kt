/*
 * Builds the navigation action from the trusted-device PIN screen to its OTP screen. Both the
 * outer constructor and the action class are private, so the companion factory is the only way to
 * get one, and callers see it only as NavDirections. The action keeps its four values and packs
 * them into a Bundle whenever arguments is read.
 */
package com.alsaria.zap.pininput.usecases.linktrusteddevice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.home.MfaSource
import java.io.Serializable

class LinkTrustedDeviceVerifyPinFragmentDirections private constructor() {
    private data class ActionToOtpFragment(
        val otpType: String,
        val otpTypeInfo: String,
        val mfaSource: MfaSource?,
        val pin: String,
    ) : NavDirections {
        /**
         * The navigation graph resolves this id to the OTP destination, and it receives the Bundle
         * built below.
         */
        override val actionId: Int = R.id.action_link_trusted_device_verify_pin_fragment_to_link_trusted_device_otp_fragment

        /**
         * This is a getter, so each read builds a new Bundle from the current property values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("otpType", this.otpType)
                result.putString("otpTypeInfo", this.otpTypeInfo)
                // Parcelable is tried before Serializable. A null mfaSource is still stored under
                // its key as null, and a reader that requires the key will accept that.
                if (Parcelable::class.java.isAssignableFrom(MfaSource::class.java)) {
                    result.putParcelable("mfaSource", this.mfaSource as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MfaSource::class.java)) {
                    result.putSerializable("mfaSource", this.mfaSource as Serializable?)
                } else {
                    throw UnsupportedOperationException(MfaSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("pin", this.pin)
                return result
            }

        override fun toString(): String =
                "ActionLinkTrustedDeviceVerifyPinFragmentToLinkTrustedDeviceOtpFragment(otpType=" + otpType +
                        ", otpTypeInfo=" + otpTypeInfo + ", mfaSource=" + mfaSource + ", pin=" + pin + ")"
    }

    companion object {
        /**
         * The order of the parameters matches the constructor of ActionToOtpFragment, which takes
         * them positionally.
         */
        fun actionLinkTrustedDeviceVerifyPinFragmentToLinkTrustedDeviceOtpFragment(
            otpType: String,
            otpTypeInfo: String,
            mfaSource: MfaSource?,
            pin: String,
        ): NavDirections =
                ActionToOtpFragment(otpType, otpTypeInfo, mfaSource, pin)
    }
}
