/*
 * Orders TiltedImage objects in ascending order by the max angle of their tilt ranges, using
 * Kotlin's compareValues.
 */
package com.ixrerex.core.models;

import com.ixrerex.core.processor.ProcessorImage;

import java.util.Comparator;

public final class TiltAngleComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Elements of any other type fail the casts with ClassCastException. compareValues sorts a
        // null angle before any non-null one.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ProcessorImage.TiltedImage) first).getTiltRange().getMaxAngle(),
                ((ProcessorImage.TiltedImage) second).getTiltRange().getMaxAngle());
    }
}
