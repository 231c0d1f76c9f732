package com.alsaria.zap.ewallet.duitnow

/**
 * Result of searching for a mobile number in contacts
 */
sealed class ContactSearchResult {
    /**
     * Contacts found with same mobile number
     */
    data class ContactsFound(val results: List<DuitNowContactState.Contact>) : ContactSearchResult()

    /**
     * Mobile number that matched no contact
     */
    data class NewMobileNumber(val mobileNumber: String) : ContactSearchResult()

    /**
     * No contacts found
     */
    data object NoContactsFound : ContactSearchResult()

    /**
     * Invalid mobile number
     */
    data object InvalidMobileNumber : ContactSearchResult()
}
