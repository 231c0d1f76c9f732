/*
 * Pairs a tilt angle with horizontal and vertical tilt directions.
 */
package com.ixrerex.core.extraction.docfinder.calculator

internal data class DocumentTilt(
    val angle: Int,
    val horizontalDirection: TiltDirection,
    val verticalDirection: TiltDirection
)
