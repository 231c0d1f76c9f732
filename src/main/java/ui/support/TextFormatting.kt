/*
 * Compose helpers: one builds text with a bold piece inserted at a delimiter, and the other adds a
 * shadow except in inspection mode.
 */
package ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.theme.Palette
import ui.modifier.shadow

fun String.buildBoldSegment(boldText: String?, delimiters: String): AnnotatedString =
    buildAnnotatedString {
        // For example, "Pay # now" with boldText "10" and delimiter "#" gives "Pay ", then a bold
        // "10", then " now". Only the first two split parts are used.
        if (boldText != null && this@buildBoldSegment.contains(delimiters)) {
            val splitText = this@buildBoldSegment.split(delimiters)
            append(splitText.getOrNull(0).orEmpty())
            withStyle(SpanStyle(fontWeight = FontWeight.W600)) {
                append(boldText)
            }
            append(splitText.getOrNull(1).orEmpty())
        } else {
            append(this@buildBoldSegment)
        }
    }

@Composable
fun Modifier.withShadow(): Modifier {
    // In inspection mode the modifier is returned unchanged.
    return if (!LocalInspectionMode.current) {
        this.shadow(4.dp, color = Palette.instance.swatch101)
    } else this
}
