/*
 * Checks that a mobile-number proxy value that already starts with a plus is formatted with a
 * single plus, grouped as the expected string shows.
 */
package com.alsaria.zap.utils

import my.setel.client.model.payments.ProxyType
import org.junit.Assert.assertEquals
import org.junit.Test

class ProxyFormatterTest {

    @Test
    fun aMobileNumberWithItsPlusKeepsOnePlus() {
        assertEquals("+6012-345 6789", "+60123456789".formatProxyValue(ProxyType.MOBILE_NUMBER))
    }
}
