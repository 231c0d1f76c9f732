/*
 * Builds a band outline with triangular teeth cut into both its top and bottom edges, sizing the
 * teeth from dp values and stretching them to fit the width exactly.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ZigzagShape(private val teethWidthDp: Float, private val teethHeightDp: Float) :
    Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val heightPx: Float = teethHeightDp * density.density
        val widthPx: Float = teethWidthDp * density.density
        val width: Float = size.width
        val height: Float = size.height

        // The tooth count is rounded down, then each tooth is widened to fill the width: a width
        // of 100px with 12dp teeth at density 2 gives 24px teeth, so 4 teeth of 25px each.
        val teethCount: Int = (width / widthPx).toInt()
        val evenWidth: Float = width / teethCount

        val path: Path = Path().apply {
            moveTo(0f, 0f)

            // Draw top teeth
            for (i in 0 until teethCount) {
                lineTo(i * evenWidth + evenWidth / 2, heightPx)
                lineTo(i * evenWidth + evenWidth, 0f)
            }

            lineTo(width, height)

            // Draw bottom teeth
            for (i in teethCount - 1 downTo 0) {
                lineTo(i * evenWidth + evenWidth, height)
                lineTo(i * evenWidth + evenWidth / 2, height - heightPx)
            }

            lineTo(0f, height)
            close()
        }

        return Outline.Generic(path)
    }
}
