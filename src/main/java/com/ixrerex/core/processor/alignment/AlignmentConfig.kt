/*
 * Holds horizontal and vertical margins for alignment, both zero unless given.
 */
package com.ixrerex.core.processor.alignment

data class AlignmentConfig(
    val horizontalMargin: Float = 0f,
    val verticalMargin: Float = 0f
)
