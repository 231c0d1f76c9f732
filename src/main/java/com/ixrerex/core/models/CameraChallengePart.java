package com.ixrerex.core.models;

import com.ixrerex.core.model.StaticModel;

/**
 * Settings for one camera challenge: the min and max bounds, the two float thresholds and the hold
 * time.
 */
public final class CameraChallengePart implements StaticModel {
    public static final CameraChallengePart$Companion Companion = new CameraChallengePart$Companion(null);
    public final float coolDownThreshold;
    public final long holdStillTime;
    public final int max;
    public final int min;
    public final float setupThreshold;

    public CameraChallengePart(int min, int max, float setupThreshold, float coolDownThreshold, long holdStillTime) {
        this.min = min;
        this.max = max;
        this.setupThreshold = setupThreshold;
        this.coolDownThreshold = coolDownThreshold;
        this.holdStillTime = holdStillTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraChallengePart)) {
            return false;
        }
        CameraChallengePart cameraChallengePart = (CameraChallengePart) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, which keeps
        // equals consistent with hashCode.
        return this.min == cameraChallengePart.min && this.max == cameraChallengePart.max && Float.compare(this.setupThreshold, cameraChallengePart.setupThreshold) == 0 && Float.compare(this.coolDownThreshold, cameraChallengePart.coolDownThreshold) == 0 && this.holdStillTime == cameraChallengePart.holdStillTime;
    }

    public final int hashCode() {
        // Each field is folded in as (h + field) * 31, with holdStillTime added last without a
        // multiply.
        int hash = com.ixrerex.core.camera.HashUtils.combine(this.max, this.min * 31, 31);
        // floatToIntBits matches the Float.compare equality used by equals above.
        hash = (Float.floatToIntBits(this.setupThreshold) + hash) * 31;
        hash = (Float.floatToIntBits(this.coolDownThreshold) + hash) * 31;
        return Long.hashCode(this.holdStillTime) + hash;
    }

    public final String toString() {
        return "CameraChallengePart(min=" + this.min + ", max=" + this.max + ", setupThreshold=" + this.setupThreshold + ", coolDownThreshold=" + this.coolDownThreshold + ", holdStillTime=" + this.holdStillTime + ')';
    }
}
