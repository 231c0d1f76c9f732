/*
 * Keeps an added member's name and phone, with a flag defaulting to false, and rewrites the phone
 * into a +60 form.
 */
package com.alsaria.zap.domain.entity.circles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CirclesMemberAdded(
    val fullName: String,
    val phoneNumber: String,
    val isCreateAccountSent: Boolean = false
) : Parcelable {

    companion object

    /**
     * Formats the number as "+60 XX-XXX...", falling back to the raw number when it is too short.
     */
    fun formatPhoneNumber(): String {
        return try {
            val digits =
                when {
                    // The 60 check comes first, so 60123456789 loses 60 while 0123456789 loses
                    // only its leading 0.
                    phoneNumber.startsWith("60") -> phoneNumber.substring(2)
                    phoneNumber.startsWith("0") -> phoneNumber.substring(1)
                    else -> phoneNumber
                }
            // Index 6 falls after "+60 " and two digits, so 123456789 becomes +60 12-3456789; with
            // fewer than two digits, insert throws.
            StringBuilder()
                .append("+60 ")
                .append(digits)
                .insert(6, "-")
                .toString()
        } catch (e: Exception) {
            phoneNumber
        }
    }
}
