package com.ixrerex.core.models

/**
 * The range of tilt angles, in whole degrees, that a tilted image of a document must fall in.
 */
data class TiltRange(val minAngle: Int, val maxAngle: Int)
