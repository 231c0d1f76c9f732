/*
 * Immutable value of three int figures (mean, min and max) with value equality and a readable
 * string form; the no-argument constructor gives all zeros.
 */
package com.ixrerex.core.performance;

import com.ixrerex.core.camera.CameraHashHelper;

public final class FramePerformance {
    public final int mean;
    public final int min;
    public final int max;

    public FramePerformance() {
        this(0, 0, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FramePerformance)) {
            return false;
        }
        FramePerformance framePerformance = (FramePerformance) other;
        // Two instances are equal only when all three fields match, in any order of construction.
        return this.mean == framePerformance.mean && this.min == framePerformance.min && this.max == framePerformance.max;
    }

    @Override
    public final int hashCode() {
        // Folds mean and min through CameraHashHelper.hashStep and adds max, so the hash draws on
        // the same three fields that equals compares.
        return this.max + CameraHashHelper.hashStep(this.min, this.mean * 31, 31);
    }

    @Override
    public final String toString() {
        return "FramePerformance(mean=" + this.mean + ", min=" + this.min + ", max=" + this.max + ')';
    }

    public FramePerformance(int mean, int min, int max) {
        this.mean = mean;
        this.min = min;
        this.max = max;
    }
}
