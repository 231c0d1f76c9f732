/*
 * Maps a step name to a DistanceMeasure, case-insensitively.
 */
package com.ixrerex.liveness.data

import ixrerex.liveness.DistanceMeasure

class Distance {
    companion object {
        fun fromStepName(stepName: String): DistanceMeasure {
            // Lowercasing first lets "FAR" or "Near" match too; any other name, including an empty
            // one, yields INITIAL.
            return when (stepName.lowercase()) {
                "near_photinus", "near" -> DistanceMeasure.NEAR
                "far" -> DistanceMeasure.FAR
                else -> DistanceMeasure.INITIAL
            }
        }
    }
}
