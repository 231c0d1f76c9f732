/*
 * Builds the app's TextInputLayout from an attribute set that carries a hint, and checks the hint
 * it shows once the field has text.
 */
package com.alsaria.zap.ui.view

import android.app.Application
import android.view.ContextThemeWrapper
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputLayoutTest {

    /** A hint that the layout declares is kept, in capitals, once the field has text. */
    @Test
    fun aLayoutHintIsUppercasedWhenTheFieldHasText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)
        // Robolectric builds the attribute set that XML inflation would otherwise pass in, with
        // android:hint set to Amount.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Amount").build()
        val layout = TextInputLayout(context, attrs)

        // updateHint is given the field's text. A non-empty value such as 10 is the case where the
        // hint is expected in capitals.
        layout.updateHint("10", false)

        assertEquals("AMOUNT", layout.hint)
    }
}
