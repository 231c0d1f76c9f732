/*
 * Immutable min/max pair that is compared by value, with a hash and readable text built from both
 * fields.
 */
package com.ixrerex.core.camerachallenge;

public final class ChallengeBounds {
    public final int max;
    public final int min;

    public ChallengeBounds(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChallengeBounds)) {
            return false;
        }
        ChallengeBounds challengeBounds = (ChallengeBounds) obj;
        // Both bounds must match; swapped values such as (2, 5) and (5, 2) are not equal.
        return this.min == challengeBounds.min && this.max == challengeBounds.max;
    }

    public final int hashCode() {
        // The hash is max + 31 * min; for example, min 2 and max 5 gives 5 + 62 = 67.
        return this.max + (this.min * 31);
    }

    public final String toString() {
        return "Bounds(min=" + this.min + ", max=" + this.max + ")";
    }
}
