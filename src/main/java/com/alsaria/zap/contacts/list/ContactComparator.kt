/*
 * Orders phone contacts by name in the natural order that compareValues gives.
 */
package com.alsaria.zap.contacts.list

import com.alsaria.zap.domain.entity.contacts.PhoneContact

internal class ContactComparator : Comparator<PhoneContact> {
    override fun compare(
        a: PhoneContact,
        b: PhoneContact,
    ) = compareValues(a.name, b.name)
}
