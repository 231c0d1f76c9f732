/*
 * Checks that normalizePhoneNumber removes spaces, hyphens and the leading plus, so "+60 12-345"
 * becomes "6012345".
 */
package com.alsaria.zap.manager

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberNormalizerImplTest {
    @Test
    fun stripsFormattingAndTheLeadingPlus() {
        assertEquals("6012345", PhoneNumberNormalizerImpl().normalizePhoneNumber("+60 12-345"))
    }
}
