/*
 * Draws one horizontal dashed line at the top edge of the canvas, running across its full width.
 */
package uicomponents

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

@Composable
fun DottedDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray,
    strokeWidth: Float = 1f,
    dashLength: Float = 4f,
) {
    // The canvas gets its size only from `modifier`, so the line is only as wide as the width the
    // caller gives it.
    Canvas(modifier = modifier) {
        // The dash and the gap both equal `dashLength`, in raw pixels rather than dp. For example,
        // 4f draws 4 px of line and then 4 px of gap, repeated.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength), 0f),
        )
    }
}
