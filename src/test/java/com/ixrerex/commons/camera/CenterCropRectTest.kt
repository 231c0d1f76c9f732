package com.ixrerex.commons.camera

import android.app.Application
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CenterCropRectTest {

    @Test
    fun `the extraction area is cut to the square at its centre`() {
        // Portrait: the square spans the width and sits halfway down the leftover height.
        assertEquals(Rect(0, 150, 400, 550), centerCropRect(Rect(0, 50, 400, 650)))
        // Landscape: the square spans the height and sits halfway along the leftover width.
        assertEquals(Rect(110, 0, 510, 400), centerCropRect(Rect(10, 0, 610, 400)))
        // An empty area gives an empty square.
        assertEquals(Rect(0, 0, 0, 0), centerCropRect(Rect(5, 5, 5, 9)))
    }
}
