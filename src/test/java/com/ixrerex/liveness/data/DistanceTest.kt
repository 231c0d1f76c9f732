package com.ixrerex.liveness.data

import ixrerex.liveness.DistanceMeasure
import org.junit.Assert.assertEquals
import org.junit.Test

class DistanceTest {

    /** The liveness steps name the distance in any case; an unknown name means the starting distance. */
    @Test
    fun stepNamesMapToDistances() {
        assertEquals(DistanceMeasure.NEAR, Distance.fromStepName("Near_Photinus"))
        assertEquals(DistanceMeasure.FAR, Distance.fromStepName("FAR"))
        assertEquals(DistanceMeasure.INITIAL, Distance.fromStepName("middle"))
    }
}
