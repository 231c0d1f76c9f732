/*
 * Checks that PaymentMethodComparator puts the method marked isDefault ahead of a method listed
 * before it that isn't.
 */
package com.alsaria.zap.fuel.purchase.complete

import com.alsaria.zap.db.model.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentMethodComparatorTest {
    @Test
    fun theDefaultMethodSortsFirst() {
        val methods = listOf(PaymentMethod(id = "a"), PaymentMethod(id = "b", isDefault = true))

        assertEquals("b", methods.sortedWith(PaymentMethodComparator()).first().id)
    }
}
