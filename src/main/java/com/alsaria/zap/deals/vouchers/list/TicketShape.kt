package com.alsaria.zap.deals.vouchers.list

import android.graphics.Path

/**
 * A shape of the ticket-like card, allows to configure a width of orifice cut in the sides of the card.
 *
 * @property cornerRadiusPx The radius of corners
 * @property cutRadiusPx The radius of the cut in the sides of the ticket-like card in which an "orifice" will be placed.
 * The cut is small circle with [cutRadiusPx] radius.
 */
internal class TicketShape(
    private val cornerRadiusPx: Float = 20f,
    private val cutRadiusPx: Float = 30f,
) : VoucherShape() {
    /**
     * One Path is reused and reset on each rebuild, so getPath returns the same object every time.
     */
    private val path = Path()

    override fun getPath(): Path {
        return path
    }

    override fun rebuildPath(containerWidthPx: Int, containerHeightPx: Int, anchorPx: Int): Path {
        path.reset()

        val cardWidth = containerWidthPx.toFloat()
        val cardHeight = containerHeightPx.toFloat()
        // The cuts sit on the anchor line, or at half height when no anchor is given; for a
        // 100px-tall card they centre at y = 50.
        val verticalCenter = if (anchorPx == 0) cardHeight / 2 else anchorPx.toFloat()

        // top left
        path.moveTo(0f, cornerRadiusPx)
        path.quadTo(0f, 0f, cornerRadiusPx, 0f)

        // top right
        path.lineTo(cardWidth - cornerRadiusPx, 0f)
        path.quadTo(cardWidth, 0f, cardWidth, cornerRadiusPx)

        // orifice on the right side
        path.lineTo(cardWidth, verticalCenter - cutRadiusPx)
        // Control points reach 1.5 × cutRadiusPx into the card, so the default 10px radius bulges
        // about 15px inward across a 20px span.
        path.cubicTo(
            cardWidth - cutRadiusPx * 1.5f,
            verticalCenter - cutRadiusPx,
            cardWidth - cutRadiusPx * 1.5f,
            verticalCenter + cutRadiusPx,
            cardWidth,
            verticalCenter + cutRadiusPx,
        )

        // bottom right
        path.lineTo(cardWidth, cardHeight - cornerRadiusPx)
        path.quadTo(cardWidth, cardHeight, cardWidth - cornerRadiusPx, cardHeight)

        // bottom left
        path.lineTo(cornerRadiusPx, cardHeight)
        path.quadTo(0f, cardHeight, 0f, cardHeight - cornerRadiusPx)

        // orifice on the left side
        path.lineTo(0f, verticalCenter + cutRadiusPx)
        path.cubicTo(
            cutRadiusPx * 1.5f,
            verticalCenter + cutRadiusPx,
            cutRadiusPx * 1.5f,
            verticalCenter - cutRadiusPx,
            0f,
            verticalCenter - cutRadiusPx,
        )

        // Closes the left edge back up to the top-left corner where the path started.
        path.lineTo(0f, cornerRadiusPx)

        path.close()

        return path
    }
}
