package com.ixrerex.core.camera

class CameraDataResult {
    private val statistics = ArrayList<CameraStatistics>()

    /**
     * Keeps at most one entry per id. A later update replaces the earlier one at the same
     * position, so list order stays the order of first arrival.
     */
    fun addStatistics(statistics: CameraStatistics) {
        val index = this.statistics.indexOfFirst { it.id == statistics.id }
        if (index != -1) {
            this.statistics[index] = statistics
        } else {
            this.statistics.add(statistics)
        }
    }

    fun getModel(timestamp: Long = 0): CameraDataModel {
        return if (statistics.isEmpty()) {
            CameraDataModel(CameraStatistics(), CameraStatistics())
        } else {
            // If we require frame statistics based on a specific timestamp, we go through
            // the list and find the last element matching this timestamp. In case this
            // timestamp does not fall into the timespan of a sequence, we use the plain
            // timestamp comparison method instead (falls back to the last element if the
            // timestamp is older than all timestamps in the list). If no timestamp is specified, we use
            // the first found sequence instead or in case there's none, use the last from
            // list in general
            val frameStatistics  = if (timestamp == 0L) {
                // Example: for entries at 10, 20 (sequence) and 30, a zero timestamp gives the 20
                // entry.
                statistics.find { it.sequence } ?: statistics.last()
            } else {
                statistics.lastOrNull {
                    // A start_time of 0 means no sequence window, and an end_time of 0 means the
                    // window is still open.
                    it.start_time != 0L && it.start_time <= timestamp && (it.end_time == 0L || it.end_time >= timestamp)
                } ?: statistics.lastOrNull { it.timestamp <= timestamp } ?: statistics.last()
            }
            // The session statistic is the entry with the highest count; on ties the first one
            // wins.
            val sessionStatistic = statistics.maxByOrNull { it.count } ?: statistics.last()
            CameraDataModel(frameStatistics, sessionStatistic)
        }
    }
}
