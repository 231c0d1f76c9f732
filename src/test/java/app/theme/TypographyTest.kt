/*
 * Checks that scaleFontSize lowers a line height it has a preset for and leaves other values
 * alone.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test

class TypographyTest {

    @Test
    fun scaleFontSizeStepsAKnownLineHeightDownAndKeepsTheFontSize() {
        val scaled = TextStyle(fontSize = 24.sp, lineHeight = 32.sp).scaleFontSize()

        // A 32 sp line height maps to 29 sp.
        assertEquals(29.sp, scaled.lineHeight)
        assertEquals(24.sp, scaled.fontSize)
    }

    @Test
    fun scaleFontSizeKeepsALineHeightItHasNoPresetFor() {
        // 14 sp has no preset, so it comes back unchanged.
        assertEquals(14.sp, TextStyle(lineHeight = 14.sp).scaleFontSize().lineHeight)
    }
}
