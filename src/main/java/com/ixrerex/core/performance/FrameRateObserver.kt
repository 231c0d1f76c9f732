package com.ixrerex.core.performance

import android.os.SystemClock

/**
 * Observes View Frame Rendering time and calculates some statistics, which can be used to determine if the frames per
 * second are high enough for algorithms to work. Can be configured to be instantiated for Main and Worker Threads
 * separately.
 */
internal class FrameRateObserver(
    samplingTimeInNs: Long,
    frameRateCallback: FrameRateCallback,
    thread: THREAD = THREAD.WORKER
) {

    /**
     * Statistics collector created with the frame rate callback.
     */
    val statsCollector = FrameCollector(frameRateCallback)

    /**
     * Frame Rate Sampler used to gather the samples. Can be either Worker or Main.
     */
    private val sampler: FrameSampler = if (thread == THREAD.MAIN) {
        MainThreadSampler(samplingTimeInNs, statsCollector)
    } else {
        WorkerThreadSampler(samplingTimeInNs, statsCollector)
    }

    /**
     * Informs the worker sampler that a doFrame() call happened, passing the current frame time.
     * This is just for Worker Thread samples, for Main Thread it is ignored.
     */
    fun doFrame() {
        (sampler as? WorkerThreadSampler)?.run {
            // Uses elapsedRealtimeNanos so frame times share the nanosecond base of
            // samplingTimeInNs.
            val frameTime = SystemClock.elapsedRealtimeNanos()
            doFrame(frameTime)
        }
    }

    /**
     * Get FPS Statistics and clear the collected samples.
     *
     * @return Object holding the statistics of the collected frames.
     */
    fun getFramePerformance(): FramePerformance {
        statsCollector.apply {
            // Same lock the collector guards samples with, so reading stats and clearing do not
            // race with new samples.
            synchronized(lock) {
                val average = samples.average()
                val min = samples.minOrNull()
                val max = samples.maxOrNull()
                // With no samples, min and max are null, and an empty FramePerformance is returned
                // without clearing.
                return if (min == null || max == null) {
                    FramePerformance()
                } else {
                    // Samples are cleared only after a successful read, so each call reports the
                    // interval since the previous one.
                    samples.clear()
                    FramePerformance(average.toInt(), min, max)
                }
            }
        }
    }

    fun start() {
        sampler.apply {
            // Guard makes repeated start calls harmless; only the first schedules the sampler.
            if (!running) {
                // Resetting the last frame time and timings drops data left from a previous run.
                lastFrameTime = 0L
                frameTimings.clear()
                running = true
                schedule()
            }
        }
    }

    fun stop() {
        sampler.apply {
            running = false
        }
    }

    enum class THREAD {
        MAIN, WORKER
    }
}
