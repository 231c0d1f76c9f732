/*
 * Holds the name, phone and email a user enters and checks them for on-screen errors. Each check
 * is a getter that calls InputValidator again on every read, so the results follow the current
 * values of the copy. The error getters return a string resource id, or null when the field
 * passes. isValid combines every check and also requires all three fields to be non-empty. The
 * Parcelable methods write and read the three strings in one fixed order.
 */
package com.alsaria.zap.zendesk.userdetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.utils.InputValidator

data class UserDetails(
    val fullName: String = "",
    val phoneNumber: String = "",
    val email: String = "",
) : Parcelable {
    private val isFullNameInvalid: Boolean
        get() = InputValidator.isNotAlphabetic(fullName)
    private val isFullNameValid: Boolean
        get() = InputValidator.isValidNameLength(fullName)

    /**
     * The alphabetic check comes first, so a name that fails both checks shows only the
     * invalid-name message and not the length message.
     */
    val fullNameError: Int?
        @StringRes get() =
            when {
                isFullNameInvalid -> R.string.zds_name_invalid
                !isFullNameValid -> R.string.zds_name_length_invalid
                else -> null
            }

    val phoneNumberError: Int?
        @StringRes get() = if (!isPhoneNumberValid) R.string.zds_phone_number_invalid else null

    val emailError: Int?
        @StringRes get() = if (!isEmailValid) R.string.zds_email_invalid else null

    val isEmailValid: Boolean
        get() = InputValidator.isValidEmail(email)
    val isFullNameValidOnly: Boolean
        get() = !isFullNameInvalid && isFullNameValid
    val isPhoneNumberValid: Boolean
        get() = InputValidator.isValidLoginPhone(phoneNumber)
    val hasAllFields: Boolean
        get() = fullName.isNotEmpty() && email.isNotEmpty() && phoneNumber.isNotEmpty()
    val isValid: Boolean
        get() = hasAllFields && isFullNameValidOnly && isPhoneNumberValid && isEmailValid

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(fullName)
        dest.writeString(phoneNumber)
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        /**
         * Reads the fields in the order writeToParcel wrote them, and the !! throws if a stored
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): UserDetails =
            UserDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
