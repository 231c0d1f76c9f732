/*
 * Copies six fields of a held ImageFrame into a nested JSON object stored under key hold; populate
 * only delegates to recordStats.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.ImageFrame
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.checks.TypedJsonField
import org.json.JSONObject

internal class FrameStatsTask(
    valueHolder: ValueHolder<ImageFrame>,
    dependencies: Set<ReportType>
) : TypedJsonField<ImageFrame>(
    name = "hold",
    valueHolder = valueHolder,
    dependencies = dependencies
) {
    override fun populate(json: JSONObject) {
        recordStats(json)
    }

    private fun recordStats(json: JSONObject) {
        holder.value?.also {
            // run yields the last put's result, which org.json returns as the same object, so the
            // filled object is stored; a null frame adds nothing.
            json.put(name, JSONObject().run {
                put("frames_captured", it.framesCaptured)
                put("best_frame", it.bestFrame)
                put("max_queue_size", it.maxQueueSize)
                put("final_queue_size", it.finalQueueSize)
                put("blur_score_first_frame", it.blurScoreFirstFrame)
                put("blur_score_best_frame", it.blurScoreBestFrame)
            })
        }
    }
}
