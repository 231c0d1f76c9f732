/*
 * Runs under the hdpi qualifier, a density of 1.5, and checks the dp-to-pixel helpers.
 */
package com.alsaria.zap.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "hdpi")
class DimensionUtilsTest {

    @Test
    fun dpAreScaledByTheDisplayDensityAndRounded() {
        // 10 dp times 1.5 gives 15. 1 dp gives 1.5, which the Int form rounds to 2 and the Float
        // form keeps.
        assertEquals(15, dpToPx(10))
        assertEquals(2, 1.dpToPx)
        assertEquals(1.5f, 1f.dpToPxFloat(), 0f)
    }
}
