/*
 * Turns the change-PIN screen's navigation arguments, read from either a Bundle or a
 * SavedStateHandle, into one ChangePinFragmentArgs value. Both factory methods apply the same
 * rules in the same order. phoneToken and emailToken are optional and fall back to null. otpToken
 * and source must be present and non-null, or an IllegalArgumentException is thrown. Since the
 * checks run one after another, the first failing argument is the one reported.
 */
package com.alsaria.zap.pininput.usecases.changepin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * otpToken and source are non-null by type, so both factories must reject null before constructing
 * the value; the two contact tokens may be null.
 */
data class ChangePinFragmentArgs(
    val otpToken: String,
    val source: ChangePinFragment.Source,
    val phoneToken: String?,
    val emailToken: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePinFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values,
            // such as source, can be unmarshalled with this app's classes.
            bundle.classLoader = ChangePinFragmentArgs::class.java.classLoader
            val phoneToken : String?
            if (bundle.containsKey("phoneToken")) {
                phoneToken = bundle.getString("phoneToken")
            } else {
                phoneToken = null
            }
            val emailToken : String?
            if (bundle.containsKey("emailToken")) {
                emailToken = bundle.getString("emailToken")
            } else {
                emailToken = null
            }
            // Missing and null get different messages: a bundle without otpToken fails here, while
            // one holding otpToken = null passes this check and fails below. Because otpToken is
            // checked before source, a bundle lacking both reports otpToken.
            if (!bundle.containsKey("otpToken")) {
                throw IllegalArgumentException(
                        "Required argument \"otpToken\" is missing and does not have an android:defaultValue")
            }
            val otpToken : String?
            otpToken = bundle.getString("otpToken")
            if (otpToken == null) {
                throw IllegalArgumentException(
                        "Argument \"otpToken\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException(
                        "Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // The check is made on the class, not on the stored value, so for this Source type it
            // either always passes or always throws UnsupportedOperationException. When it passes,
            // a stored value of another type makes the cast throw ClassCastException instead of
            // giving null.
            val source : ChangePinFragment.Source?
            if (Parcelable::class.java.isAssignableFrom(ChangePinFragment.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangePinFragment.Source::class.java)) {
                source = bundle.get("source") as ChangePinFragment.Source?
            } else {
                throw UnsupportedOperationException(ChangePinFragment.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null is rejected here, just as a null otpToken is.
            if (source == null) {
                throw IllegalArgumentException(
                        "Argument \"source\" is marked as non-null but was passed a null value.")
            }
            return ChangePinFragmentArgs(otpToken, source, phoneToken, emailToken)
        }

        /**
         * Applies the same order and rules as fromBundle to a SavedStateHandle, such as the one a
         * ViewModel receives. There is no class loader step here.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePinFragmentArgs {
            val phoneToken : String?
            if (savedStateHandle.contains("phoneToken")) {
                phoneToken = savedStateHandle["phoneToken"]
            } else {
                phoneToken = null
            }
            val emailToken : String?
            if (savedStateHandle.contains("emailToken")) {
                emailToken = savedStateHandle["emailToken"]
            } else {
                emailToken = null
            }
            if (!savedStateHandle.contains("otpToken")) {
                throw IllegalArgumentException(
                        "Required argument \"otpToken\" is missing and does not have an android:defaultValue")
            }
            val otpToken : String?
            otpToken = savedStateHandle["otpToken"]
            if (otpToken == null) {
                throw IllegalArgumentException(
                        "Argument \"otpToken\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("source")) {
                throw IllegalArgumentException(
                        "Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val source : ChangePinFragment.Source?
            if (Parcelable::class.java.isAssignableFrom(ChangePinFragment.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangePinFragment.Source::class.java)) {
                source = savedStateHandle["source"]
            } else {
                throw UnsupportedOperationException(ChangePinFragment.Source::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (source == null) {
                throw IllegalArgumentException(
                        "Argument \"source\" is marked as non-null but was passed a null value")
            }
            return ChangePinFragmentArgs(otpToken, source, phoneToken, emailToken)
        }
    }
}
