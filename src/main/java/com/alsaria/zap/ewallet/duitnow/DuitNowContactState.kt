/*
 * A contact state holds a phone contact with its list of mobile numbers, an error message, or one
 * standalone mobile number.
 */
package com.alsaria.zap.ewallet.duitnow

sealed class DuitNowContactState {

    data class Contact(
        val id: String,
        val name: String,
        val mobileNumbers: List<String>
    ) : DuitNowContactState()

    data class Error(
        val message: String
    ) : DuitNowContactState()

    data class NewMobileNumber(
        val mobileNumber: String
    ) : DuitNowContactState()
}
