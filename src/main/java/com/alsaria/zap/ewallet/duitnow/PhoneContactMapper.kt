/*
 * Maps a PhoneContact to a Contact state, using its phone numbers as the mobile numbers.
 */
package com.alsaria.zap.ewallet.duitnow

import com.alsaria.zap.domain.entity.contacts.PhoneContact

internal fun PhoneContact.toContactFound() = DuitNowContactState.Contact(
    id = id,
    name = name,
    mobileNumbers = phoneNumbers
)
