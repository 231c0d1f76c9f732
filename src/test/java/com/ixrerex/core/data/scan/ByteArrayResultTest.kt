package com.ixrerex.core.data.scan

import org.junit.Assert.assertEquals
import org.junit.Test

class ByteArrayResultTest {

    private fun result(state: DataState, bytes: ByteArray = byteArrayOf()) =
        ByteArrayResult(ByteArrayData().apply { data = bytes }).apply { this.state = state }

    /**
     * A part counts as captured from SAVING on, even before its bytes are there, and as complete
     * only once its bytes are uploaded; a skipped part is both.
     */
    @Test
    fun capturedAndCompleteFollowTheStateOrder() {
        val rows = listOf(
            result(DataState.TODO) to (false to false),
            result(DataState.SAVING) to (true to false),
            result(DataState.UPLOADED) to (true to false),
            result(DataState.SAVED, byteArrayOf(1)) to (true to false),
            result(DataState.UPLOADED, byteArrayOf(1)) to (true to true),
            result(DataState.SKIPPED) to (true to true),
        )
        rows.forEach { (result, expected) ->
            assertEquals(result.state.name, expected, result.hasData to result.isComplete())
        }
    }
}
