/*
 * Produces two closed Paths that outline a ticket: a top half and a bottom half that meet on a
 * horizontal split line. Each half has rounded outer corners and a concave notch at both ends of
 * the split. updateSize rebuilds both paths only when the size or anchor has changed, and callers
 * then read them through getTopPath and getBottomPath.
 */
package com.alsaria.zap.deals.vouchers.details

import android.graphics.Path

// Builds the top and bottom halves of a ticket shape, split at the anchor height with rounded side cut-outs
class TicketShapePathBuilder(
    private var cornerRadiusPx: Float = 20f,
    private var cutRadiusPx: Float = 30f
) {
    /**
     * Because the cache starts at zero, a first call to updateSize(0, 0, 0) returns early and both
     * paths stay empty.
     */
    private var containerWidthCache = 0
    private var containerHeightCache = 0
    private var anchorCache = 0
    internal var topPath: Path = Path()
    internal var bottomPath: Path = Path()

    private fun buildBottomPath(containerWidthPx: Int, containerHeightPx: Int, anchorPx: Int) {
        // Assigning a new Path instead of resetting the old one leaves any Path returned earlier
        // unchanged.
        bottomPath = Path()

        val w = containerWidthPx.toFloat()
        val h = containerHeightPx.toFloat()
        // An anchor of 0 splits the shape at half height, so a height of 200 gives middleTop 100;
        // any other anchor is taken as pixels from the top.
        val middleTop = if (anchorPx == 0) h / 2 else anchorPx.toFloat()

        // For the right notch, the cubic curves from (w - cutRadiusPx, middleTop) to the right
        // edge, cutRadiusPx lower. With w 300 and cutRadiusPx 30, it runs from (270, 100) to (300,
        // 130).
        bottomPath.moveTo(w - cutRadiusPx, middleTop)
        bottomPath.cubicTo(
            w - cutRadiusPx,
            middleTop + cutRadiusPx * 0.65f,
            w - cutRadiusPx * 0.65f,
            middleTop + cutRadiusPx,
            w,
            middleTop + cutRadiusPx
        )
        bottomPath.lineTo(w, h - cornerRadiusPx)
        bottomPath.quadTo(w, h, w - cornerRadiusPx, h)
        bottomPath.lineTo(cornerRadiusPx, h)
        bottomPath.quadTo(0f, h.toFloat(), 0f, h - cornerRadiusPx)
        bottomPath.lineTo(0f, middleTop + cutRadiusPx)
        bottomPath.cubicTo(
            cutRadiusPx * 0.65f,
            middleTop + cutRadiusPx,
            cutRadiusPx,
            middleTop + cutRadiusPx * 0.65f,
            cutRadiusPx,
            middleTop
        )
        // close() adds the straight edge along middleTop between the two notches, which is shared
        // with the top half.
        bottomPath.close()
    }

    private fun buildTopPath(containerWidthPx: Int, containerHeightPx: Int, anchorPx: Int) {
        topPath = Path()

        val w = containerWidthPx.toFloat()
        val middleTop = if (anchorPx == 0) containerHeightPx.toFloat() / 2 else anchorPx.toFloat()

        topPath.moveTo(cutRadiusPx, middleTop)
        topPath.cubicTo(
            cutRadiusPx,
            middleTop - cutRadiusPx * 0.65f,
            cutRadiusPx * 0.65f,
            middleTop - cutRadiusPx,
            0f,
            middleTop - cutRadiusPx
        )
        topPath.lineTo(0f, cornerRadiusPx)
        topPath.quadTo(0f, 0f, cornerRadiusPx, 0f)
        topPath.lineTo(w - cornerRadiusPx, 0f)
        topPath.quadTo(w, 0f, w, cornerRadiusPx)
        topPath.lineTo(w, middleTop - cutRadiusPx)
        // The second control point works out to middleTop - 0.65 × cutRadiusPx, so the right notch
        // mirrors the left one.
        topPath.cubicTo(
            w - cutRadiusPx * 0.65f,
            middleTop - cutRadiusPx,
            w - cutRadiusPx,
            middleTop - cutRadiusPx + cutRadiusPx * 0.35f,
            w - cutRadiusPx,
            middleTop
        )
        topPath.close()
    }

    fun updateSize(containerWidthPx: Int, containerHeightPx: Int, anchorPx: Int) {
        // The cache key is width, height and anchor; a change to any of them rebuilds the paths.
        if (containerWidthCache == containerWidthPx && containerHeightCache == containerHeightPx &&
            anchorCache == anchorPx
        ) return

        containerWidthCache = containerWidthPx
        containerHeightCache = containerHeightPx
        anchorCache = anchorPx

        buildTopPath(containerWidthPx, containerHeightPx, anchorPx)
        buildBottomPath(containerWidthCache, containerHeightCache, anchorPx)
    }

    fun getTopPath() = topPath
    fun getBottomPath() = bottomPath
}
