/*
 * Configures a CustomAmountEditText with only a minimum and a maximum, sets its text and checks
 * that the text reads back as a BigDecimal amount.
 */
package com.alsaria.zap.ui.view

import android.app.Application
import android.view.ContextThemeWrapper
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomAmountEditTextTest {

    /** As the top-up screen configures it: bounds only, no full-tank limit. */
    @Test
    fun anAmountCanBeEnteredWithoutAFullTankLimit() {
        val input = CustomAmountEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap))
        // Bounds are 10 to 500 in ringgit and the update callback does nothing. No full-tank
        // argument is passed, so its default applies.
        input.configure(BigDecimal.TEN, BigDecimal("500"), FuelAmountType.RINGGIT, onAmountUpdate = {})

        input.text = "50"

        // 50 lies inside 10..500, so the amount is expected unchanged. BigDecimal equals also
        // compares scale, so the expected value is "50", not "50.00".
        assertEquals(BigDecimal("50"), input.getAmount())
    }
}
