@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OrientationFlowTest {

    /** The capture runs in portrait only: every other orientation reaches the collector, to be reported. */
    @Test
    fun onlyUnsupportedOrientationsPassAndUnknownOnesAreDropped() = runBlocking {
        val source = flowOf(Orientation.PORTRAIT, null, Orientation.LANDSCAPE, Orientation.REVERSE_PORTRAIT)

        assertEquals(listOf(Orientation.LANDSCAPE, Orientation.REVERSE_PORTRAIT), OrientationFlow(source).toList())
    }
}
