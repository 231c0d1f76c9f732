/*
 * Holds one camera statistics record, serializable, with all fields mutable.
 */
package com.ixrerex.core.camera

import java.io.Serializable

data class CameraStatistics(
    var id: Int = 0,
    var timestamp: Long = 0,
    var label: String? = null,
    var sequence: Boolean = false,
    var count: Int = 0,
    var start_time: Long = 0,
    var end_time: Long = 0
) : Serializable {
    /**
     * E.g. start_time 100 with end_time 0 and timestamp 180 gives 80.
     */
    val duration: Long
        get() = when {
            start_time == 0L -> 0L
            end_time == 0L -> timestamp - start_time
            else -> end_time - start_time
        }
}
