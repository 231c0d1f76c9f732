/*
 * Processor parameters holding one flag, takeImage, with value equality, so two instances holding
 * the same flag are interchangeable.
 */
package com.ixrerex.core.processor;

public final class ManualParameters implements ProcessorParameterInterface {
    public final boolean takeImage;

    public ManualParameters(boolean takeImage) {
        this.takeImage = takeImage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualParameters)) {
            return false;
        }
        // Equality rests only on the flag, matching hashCode, so instances can serve as map keys
        // or be compared for changes.
        return this.takeImage == ((ManualParameters) other).takeImage;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.takeImage);
    }

    @Override
    public final String toString() {
        return "ManualParameters(takeImage=" + this.takeImage + ')';
    }
}
