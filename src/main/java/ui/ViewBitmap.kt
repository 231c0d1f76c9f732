package ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view that no window holds into a bitmap: the view is measured exactly at the size its
 * layout params give (its current size where they give none) and laid out at the origin first.
 */
fun View.viewToBitmap(): Bitmap {
    val width = layoutParams?.width?.takeIf { it > 0 } ?: width
    val height = layoutParams?.height?.takeIf { it > 0 } ?: height
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
