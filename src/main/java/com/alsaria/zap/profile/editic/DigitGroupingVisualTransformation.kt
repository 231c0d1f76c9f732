/*
 * A Compose visual transformation. The text field stores only the typed digits, and the drawn text
 * gets a dash before the seventh and ninth digits, with an offset mapping that keeps the cursor in
 * step.
 */
package com.alsaria.zap.profile.editic

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows an IC number in its 6-2-4 groups with dashes (as CardUtils.formatICNumber), while the field
 * keeps the plain digits.
 */
class DigitGroupingVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val grouped = buildString {
            digits.forEachIndexed { index, c ->
                if (index == 6 || index == 8) append('-')
                append(c)
            }
        }
        val offsetMapping = object : OffsetMapping {
            // Example: 900101145678 is drawn as 900101-14-5678. Original offset 7 maps to 8, and
            // transformed offset 10 maps back to 8. Clamping keeps shorter inputs in range.
            override fun originalToTransformed(offset: Int): Int = when {
                offset <= 6 -> offset
                offset <= 8 -> offset + 1
                else -> offset + 2
            }.coerceAtMost(grouped.length)

            override fun transformedToOriginal(offset: Int): Int = when {
                offset <= 6 -> offset
                offset <= 9 -> offset - 1
                else -> offset - 2
            }.coerceIn(0, digits.length)
        }
        return TransformedText(AnnotatedString(grouped), offsetMapping)
    }
}
