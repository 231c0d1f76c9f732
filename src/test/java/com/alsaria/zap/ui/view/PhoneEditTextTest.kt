/*
 * Checks how a PhoneEditText handles pasted text that starts with a zero.
 */
package com.alsaria.zap.ui.view

import android.app.Application
import android.view.ContextThemeWrapper
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneEditTextTest {

    @Test
    fun aPastedNumberWithALeadingZeroKeepsItsTenDigits() {
        val input = PhoneEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap), null)

        // Inserts all eleven characters in one edit, as a paste does, rather than key by key.
        input.text!!.insert(0, "01234567890")

        // Eleven characters go in and ten come out: only the leading zero is dropped.
        assertEquals("1234567890", input.text.toString())
    }
}
