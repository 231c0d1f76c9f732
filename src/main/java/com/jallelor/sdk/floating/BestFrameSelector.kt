/*
 * Picks the highest-scoring camera frame of each stage and emits it to output. process runs once
 * per frame and chooses, from the stage number and the per-stage limits, which frames to queue
 * into a replaying shared flow. A coroutine started on the first process call collects that flow.
 * The first frame of a stage opens a segment, later frames compete on a ScoreCalculator score, and
 * the segment's winner is emitted when the next segment opens. The deadline event of the final
 * stage ends the capture, reports stats when consumeFrames was set, and cancels the collector.
 */
package com.jallelor.sdk.floating

import android.graphics.Bitmap
import android.graphics.RectF
import com.jallelor.sdk.abstract_value.AbstractResult
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.events.FrameProcessor
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.payload.Payload
import com.jallelor.sdk.reporting.StatsListener
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.BitmapUtils
import com.jallelor.sdk.utils.ScoreCalculator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BestFrameSelector(
    private val output: MutableSharedFlow<FlowEvent>,
    private val listener: StatsListener
) : BaseCoroutineScope(), FrameProcessor {
    private var processedCount: Int = 0
    private var currentStage: Int = 0
    private var job: Job? = null
    private var frames: MutableSharedFlow<FlowEvent>? = null
    /**
     * Best frame of the segment being collected, or null before the first segment and after the
     * capture ends.
     */
    private var current: FrameScore? = null
    private var deadlineNanos: Long = 0L
    private var finalScore: Double = 0.0
    private var finishedAtNanos: Long = 0L
    private val state: FrameHistory = FrameHistory()
    private val calculator: ScoreCalculator = ScoreCalculator()
    private var stageFrameCount: Int = 1
    private var stageCount: Int = 10
    /**
     * Starts at -1 so the first collected event always opens a segment.
     */
    private var collectedStage: Int = -1
    private val queuedStage: AtomicInteger = AtomicInteger(-1)
    private val frameCounter: AtomicInteger = AtomicInteger(0)

    private fun startCapture(totalFrames: Int, maxAttempts: Int, resume: Boolean) {
        // The first argument is the replay size, so frames emitted before the collector subscribes
        // are kept, e.g. 12 for finalStage 3 and maxFrames 4. The extra buffer has no bound, so
        // tryEmit never drops a frame.
        val flow = MutableSharedFlow<FlowEvent>(maxAttempts * totalFrames, Int.MAX_VALUE)
        frames = flow
        // Collects queued frames and keeps the best-scoring frame of each stage.
        job = launch {
            flow.collect { event ->
                frameCounter.incrementAndGet()
                // Outside a stage change, only the deadline event from process carries isLast with
                // frameIndex 1, so it is what closes the capture.
                if (event.stage != collectedStage || (event.isLast && event.frameIndex == 1)) {
                    collectedStage = event.stage
                    finishCapture(event, resume)
                } else {
                    considerCandidate(event)
                }
            }
        }
    }

    private fun reportStats() {
        // Needs at least one history entry, since last() throws on an empty collection.
        val record = state.entries.last()
        listener.onStats(
            AbstractResult(
                record.stage,
                record.frameCount,
                record.comparisons,
                frameCounter.get(),
                finalScore,
                current?.getScore() ?: 0.0
            )
        )
    }

    private fun logHistory() {
        // Values are read but not used.
        for (record in state.entries) {
            record.frameCount
            record.stage
            record.comparisons
        }
        state.durationNanos
    }

    private fun queueFrame(event: FlowEvent) {
        queuedStage.set(event.stage)
        frames?.tryEmit(event)
        // Passes how many frames the collector has taken so far, not how many were queued.
        state.onFrameQueued(frameCounter.get())
    }

    private fun considerCandidate(event: FlowEvent) {
        // Without an open segment there is nothing to compare against, so the frame is skipped.
        val best = current ?: return
        val score = computeScore(event)
        // The comparison is strictly greater, so on a tie the earlier frame stays. The best
        // frame's score is computed once and then cached by FrameScore.
        if (score > best.getScore()) {
            val candidate = FrameScore(event)
            candidate.setScore(score)
            current = candidate
        }
        state.onCompared(best.frame.frameIndex, event.frameIndex)
    }

    private fun finishCapture(event: FlowEvent, notifyListener: Boolean) {
        // The capture ends only when the held best frame was queued as part of the final stage. A
        // change from an earlier stage just rolls over to a new segment.
        val finished = current?.frame?.isLast == true
        if (finished) {
            state.finish()
            logHistory()
            if (notifyListener) {
                reportStats()
            }
        }
        if (event.isLast) {
            // The first final-stage frame sets this value, and the deadline frame overwrites it.
            finalScore = computeScore(event)
        }
        // The finished segment's winner goes out before it is replaced. On the very first event
        // current is null, so nothing is emitted.
        current?.let { output.tryEmit(it.frame) }
        if (finished) {
            current = null
            job?.cancel()
            job = null
            return
        }
        state.startSegment()
        current = FrameScore(event)
    }

    private fun computeScore(event: FlowEvent): Double {
        var bitmap = event.bitmap
        val feature = event.feature
        if (feature != null) {
            val bounds = feature.bounds
            // Float bounds are truncated. For example, left 10.7 and right 110.2 give x 10 and
            // width 99.
            bitmap = BitmapUtils.crop(
                bitmap,
                bounds.left.toInt(),
                bounds.top.toInt(),
                (bounds.right - bounds.left).toInt(),
                (bounds.bottom - bounds.top).toInt()
            ) ?: throw IllegalStateException("Bitmap can not be null")
        }
        return calculator.score(bitmap)
    }

    override fun process(
        frame: CameraFrame,
        bitmap: Bitmap,
        feature: FaceFeature?,
        rect: RectF,
        payload: Payload,
        stage: Int,
        finalStage: Int,
        maxFrames: Int,
        consumeFrames: Boolean,
        durationMs: Int
    ): Payload {
        if (frames == null) {
            // frames stays set after this, so the collector is started only once.
            startCapture(finalStage, maxFrames, consumeFrames)
        }
        processedCount++
        stageFrameCount++
        stageCount = finalStage
        val stageChanged = stage != currentStage
        val isFinalStage = stage == finalStage
        // The final stage ends at its deadline, other stages after maxFrames frames.
        val limitReached = if (isFinalStage) {
            deadlineNanos < System.nanoTime()
        } else {
            // stageFrameCount is already incremented here. With maxFrames 4, frames 1 to 4 are
            // queued and later ones are dropped until the stage changes.
            stageFrameCount > maxFrames
        }
        if (stageChanged) {
            state.onFrameAccepted()
            currentStage = stage
            stageFrameCount = 1
            // Without consumeFrames the deadline is not refreshed, so a deadline already past ends
            // the final stage on its next frame.
            if (isFinalStage && consumeFrames) {
                // Because the multiplier is a Long, the product does not overflow Int. For
                // example, 2000 ms becomes 2_000_000_000 ns.
                deadlineNanos = System.nanoTime() + durationMs * 1_000_000L
            }
            // The first frame of every stage is queued, whatever the limits.
            queueFrame(FlowEvent(frame, bitmap, feature, rect, payload, stage, isFinalStage, stageFrameCount))
        } else if (limitReached) {
            if (isFinalStage) {
                finishedAtNanos = System.nanoTime()
                // This event is marked last with index 1 so the collector ends the capture even
                // though the stage is unchanged.
                queueFrame(FlowEvent(frame, bitmap, feature, rect, payload, stage, true, 1))
                return Payload.END_FACE_PATH
            }
        } else {
            state.onFrameAccepted()
            queueFrame(FlowEvent(frame, bitmap, feature, rect, payload, stage, isFinalStage, stageFrameCount))
        }
        return payload
    }

    override fun doStop() {
        super.doStop()
        job?.cancel()
        job = null
    }

    inner class FrameScore(val frame: FlowEvent) {
        private var score: Double? = null

        /**
         * The score is computed lazily from the frame and cached, unless setScore supplied it
         * already.
         */
        fun getScore(): Double = score ?: computeScore(frame).also { score = it }

        fun setScore(value: Double) {
            this.score = value
        }
    }
}
