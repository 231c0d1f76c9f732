package com.jallelor.sdk.timing;

import com.jallelor.sdk.utils.FrameData;
import com.jallelor.sdk.utils.SampleWindow;

/**
 * Timer that measures frame intervals and derives frame rate statistics from a sliding window of
 * samples.
 */
public final class FrameTimer {

    /**
     * Sliding window of frame intervals used for smoothing.
     */
    private final SampleWindow sampleWindow = new SampleWindow(500);

    /**
     * The time in nanoseconds at which the last frame started.
     */
    private long lastStartNanos = -1L;

    /**
     * -1 if not currently paused, otherwise time in nanoseconds at which the last pause started.
     */
    private volatile long pausedAtNanos = -1L;

    /**
     * Number of nanoseconds spent paused since the last frame started.
     */
    private long pausedNanos = 0L;

    public FrameTimer() {
    }

    /**
     * Marks the beginning of a frame. Does nothing while paused.
     */
    public synchronized void tick() {
        if (isRunning()) {
            final long nowNanos = System.nanoTime();
            // The first tick after construction only records a start time; no interval exists yet
            // to sample.
            if (lastStartNanos != -1) {
                // Paused time is subtracted, so 40 ms between ticks with a 10 ms pause records a
                // 0.03 s sample.
                final double lastIntervalSeconds = (nowNanos - lastStartNanos - pausedNanos) / 1e9;
                sampleWindow.addSample(lastIntervalSeconds);
            }
            lastStartNanos = nowNanos;
            // Paused time counts against only the interval it fell in, so it is cleared at each
            // frame start.
            pausedNanos = 0L;
        }
    }

    /**
     * Pause the timer. The time between {@link #pause()} and {@link #resume()} is not counted in
     * the next frame interval.
     */
    public synchronized void pause() {
        if (isRunning()) {
            // Guarding on isRunning keeps the first pause start if pause is called twice.
            pausedAtNanos = System.nanoTime();
        }
    }

    /**
     * Resume the timer after previous call to {@link #pause()}.
     */
    public synchronized void resume() {
        if (!isRunning()) {
            // This adds to any earlier paused time in the same frame.
            pausedNanos += System.nanoTime() - pausedAtNanos;
            pausedAtNanos = -1;
        }
    }

    /**
     * Get the smoothed value of frames per second.
     *
     * @return reciprocal of the average frame interval, or 0 when that is not a number.
     */
    private float getFloatMetric() {
        // An average interval of 0.02 s gives 50 fps.
        float fps = 1.0F / sampleWindow.getAverage();
        if (Float.isNaN(fps)) {
            return 0.0F;
        }
        return fps;
    }

    /**
     * Get the reciprocal of the window maximum.
     *
     * @return 0 when the window minimum is 0, otherwise the reciprocal of the window maximum.
     */
    private double getAverageInterval() {
        if (sampleWindow.getMinimum() == 0.0) {
            return 0.0;
        }
        // A window maximum of 0.05 s gives 20.
        return 1 / (sampleWindow.getMaximum());
    }

    /**
     * Get the reciprocal of the window minimum.
     *
     * @return 0 when the window maximum is 0, otherwise the reciprocal of the window minimum.
     */
    private double getIntervalSpread() {
        if (sampleWindow.getMaximum() == 0.0) {
            return 0.0;
        }
        return 1 / (sampleWindow.getMinimum());
    }

    /**
     * Get the raw interval metrics of the current sample window.
     *
     * @return interval metrics of the sample window
     */
    public FrameData getSnapshot() {
        // Not synchronized, so a tick on another thread may land between the four window reads.
        return new FrameData(sampleWindow.getAverage(), sampleWindow.getMinimum(), sampleWindow.getMaximum(), sampleWindow.getSampleCount());
    }

    /**
     * Returns a new instance of {@link FrameData} with the frame rate values derived from the
     * current sample window.
     * <p>
     * NOTE: Returned summary data is from the time of calling only.
     *
     * @return frame rate summary of the sample window.
     */
    public FrameData getSummary() {
        // Each value is computed separately from the live window, so a concurrent tick can mix
        // states.
        return new FrameData(getFloatMetric(), getAverageInterval(), getIntervalSpread(), sampleWindow.getSampleCount());
    }

    /**
     * -1 is the running sentinel; the field is volatile so reads outside the lock see the latest
     * value.
     */
    private boolean isRunning() {
        return !(pausedAtNanos != -1);
    }

    /**
     * Routes an encoded call to one of the timer's operations on the instance in {@code args[0]}.
     */
    public static Object dispatch(Object[] args, int selector, int methodEncoding, int traceMode) {
        int notSelector = ~selector;
        int combined = methodEncoding | traceMode;
        // Any value other than 1 to 5 falls through to getAverageInterval.
        int operation = selector * -464 + methodEncoding * -929 + (~combined | notSelector) * -465
                + (methodEncoding | ~(traceMode | notSelector)) * 930 + (notSelector | combined) * 465;
        // args[0] must be a FrameTimer, or the cast throws ClassCastException.
        FrameTimer frameTimer = (FrameTimer) args[0];
        switch (operation) {
            case 1:
                return frameTimer.getIntervalSpread();
            case 2:
                return frameTimer.getFloatMetric();
            case 3:
                return frameTimer.getSummary();
            case 4:
                return frameTimer.getSnapshot();
            case 5:
                return !frameTimer.isRunning();
            default:
                return frameTimer.getAverageInterval();
        }
    }
}
