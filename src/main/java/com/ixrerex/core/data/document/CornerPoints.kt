package com.ixrerex.core.data.document

import android.graphics.PointF

/**
 * The four corners of a document found in an image, in the order the document finder gives them;
 * none when no document was found. The bounds are those of the box around the corners.
 */
class CornerPoints private constructor(private val points: List<PointF>) {

    constructor() : this(emptyList())

    constructor(first: PointF, second: PointF, third: PointF, fourth: PointF) :
        this(listOf(first, second, third, fourth))

    /** True when the four corners are known. */
    val isValid: Boolean get() = points.size == 4

    val left: Float get() = points.minOfOrNull { it.x } ?: 0f
    val top: Float get() = points.minOfOrNull { it.y } ?: 0f
    val right: Float get() = points.maxOfOrNull { it.x } ?: 0f
    val bottom: Float get() = points.maxOfOrNull { it.y } ?: 0f
    val width: Float get() = right - left
    val height: Float get() = bottom - top

    /** Width over height of the box around the corners. */
    val aspectRatio: Float get() = width / height

    fun asList(): List<PointF> = points
}
