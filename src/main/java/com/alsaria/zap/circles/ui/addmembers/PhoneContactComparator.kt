/*
 * Orders items by their PhoneContact name, casting each one; a non-PhoneContact item throws
 * ClassCastException.
 */
package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.domain.entity.contacts.PhoneContact

class PhoneContactComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PhoneContact).name, (o2 as PhoneContact).name)
    }
}
