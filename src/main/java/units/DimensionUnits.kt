/*
 * Turns an Int into a Compose sp text size.
 */
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object DimensionUnits {
    /** [value] scaled pixels. */
    fun sp(value: Int): TextUnit = value.sp
}
