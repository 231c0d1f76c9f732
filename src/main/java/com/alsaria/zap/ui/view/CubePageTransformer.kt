/*
 * Makes ViewPager2 pages turn like faces of a cube. Each page is reset, then rotated about the
 * edge it shares with its neighbour by an amount that grows with its offset from the current page.
 */
package com.alsaria.zap.ui.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class CubePageTransformer(private val distanceMultiplier: Int = 20) : ViewPager2.PageTransformer {

    private fun clampPosition(position: Float): Float = when {
        position < -1f -> -1f
        position > 1f -> 1f
        else -> position
    }

    private fun resetPage(page: View, position: Float) {
        page.run {
            rotationX = 0f
            rotationY = 0f
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            pivotX = 0f
            pivotY = 0f
            translationY = 0f
            translationX = 0f
            // Pages at or beyond one full page from the center are made invisible.
            alpha = if (position <= -1f || position >= 1f) 0f else 1f
            isEnabled = false
        }
    }

    private fun applyCubeRotation(page: View, position: Float) {
        // A width of 1080 with the default multiplier 20 gives a camera distance of 21600.
        page.cameraDistance = (page.width * distanceMultiplier).toFloat()
        // Pages left of center pivot on their right edge and the others on their left edge; a
        // position of -0.5 gives a rotationY of -45.
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = 0.5f * page.height
        page.rotationY = 90f * position
    }

    override fun transformPage(page: View, position: Float) {
        val clampedPosition = clampPosition(position)
        resetPage(page, clampedPosition)
        applyCubeRotation(page, clampedPosition)
    }
}
