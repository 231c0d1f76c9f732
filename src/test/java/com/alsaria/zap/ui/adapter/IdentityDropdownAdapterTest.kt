/*
 * Exercises IdentityDropdownAdapter against a real EditText and TextInputLayout, choosing identity
 * types by their index in the array IC, Old IC, Passport. Validity is read through isInputValid
 * right after selectIdentity, and the field's hint and text show how the chosen type labels the
 * field and trims its input; every onDone value is recorded in done.
 */
package com.alsaria.zap.ui.adapter

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import com.alsaria.zap.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityDropdownAdapterTest {

    /**
     * TextInputLayout needs a Material theme to inflate, so the application is wrapped in
     * Theme_Zap.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap)
    private val field = EditText(context)
    private val layout = TextInputLayout(context)
    private val done = mutableListOf<Boolean>()

    /** Built as the loyalty forms build it. */
    private val adapter = IdentityDropdownAdapter(
        true, field, layout, arrayOf("IC", "Old IC", "Passport"),
        onDone = { done += it }, onChooseType = {}, onTypeSet = {},
    )

    /**
     * Sets the type and number together, then reports whether the adapter accepts that number.
     */
    private fun accepts(type: Int, number: String): Boolean {
        adapter.selectIdentity(type, number)
        return adapter.isInputValid()
    }

    @Test
    fun eachIdentityTypeHasItsOwnLengthAndPattern() {
        // Type 0 accepts twelve digits and rejects eleven.
        assertTrue(accepts(0, "900101015555"))
        assertFalse(accepts(0, "90010101555"))
        // Type 1 accepts six characters and rejects four.
        assertTrue(accepts(1, "A12345"))
        assertFalse(accepts(1, "A123"))
        assertTrue(accepts(2, "A1234567890123"))
        // Type 2 accepts fourteen letters and digits and rejects a number with a hyphen.
        assertFalse(accepts(2, "A1234-567"))
    }

    @Test
    fun theChosenTypeNamesTheFieldAndCapsItsInput() {
        adapter.selectIdentity(1, "A123456789")
        assertEquals("Old IC", layout.hint)
        // Type 1 keeps only eight characters: ten are given and "A1234567" remains.
        assertEquals("A1234567", field.text.toString())

        adapter.selectIdentity(2, "A123456789012345678")
        // Type 2 keeps fifteen of the nineteen characters given, and the last onDone call must
        // report true.
        assertEquals("A12345678901234", field.text.toString())
        assertEquals(true, done.last())
    }
}
