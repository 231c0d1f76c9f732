package com.ixrerex.core.camera

import org.junit.Assert.assertEquals
import org.junit.Test

class CameraDataResultTest {

    private fun result(vararg statistics: CameraStatistics) =
        CameraDataResult().apply { statistics.forEach { addStatistics(it) } }

    /**
     * A later entry with the same id replaces the earlier one in its place (so the last entry stays
     * id 2); the session entry has the most frames.
     */
    @Test
    fun sameIdReplacesAndSessionIsTheHighestCount() {
        val model = result(
            CameraStatistics(id = 1, timestamp = 10, count = 3),
            CameraStatistics(id = 2, timestamp = 20, count = 9),
            CameraStatistics(id = 1, timestamp = 30, count = 5),
        ).getModel()

        assertEquals(CameraStatistics(id = 2, timestamp = 20, count = 9), model.frame)
        assertEquals(9, model.session.count)
    }

    /** Without a timestamp the first sequence wins; with one, the sequence whose window holds it. */
    @Test
    fun frameStatisticsFollowTheRequestedTimestamp() {
        val early = CameraStatistics(id = 1, timestamp = 10, sequence = true, start_time = 100, end_time = 200)
        val open = CameraStatistics(id = 2, timestamp = 20, sequence = true, start_time = 300)
        val plain = CameraStatistics(id = 3, timestamp = 400)
        val data = result(early, open, plain)

        assertEquals(early, data.getModel().frame)
        assertEquals(open, data.getModel(timestamp = 350).frame)
        // No window holds 50: the last entry taken at or before it stands in.
        assertEquals(open, data.getModel(timestamp = 50).frame)
        assertEquals(CameraStatistics(), CameraDataResult().getModel(timestamp = 5).frame)
    }
}
