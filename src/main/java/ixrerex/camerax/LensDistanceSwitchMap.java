/*
 * Builds three static tables, one for each camera setting enum, that map each constant's ordinal
 * to a fixed case number starting at 1, so switch statements elsewhere can branch on an array
 * lookup. Each array is sized from the enum's values at run time. Each assignment sits in its own
 * try block, so a constant that is missing from the enum at run time is skipped and its slot keeps
 * 0, instead of the whole class failing to initialize.
 */
package ixrerex.camerax;

import com.ixrerex.commons.camera.ExposureLevel;
import com.ixrerex.commons.camera.LensDistance;
import com.ixrerex.commons.camera.WhiteBalance;

// Ordinal lookup tables for switches over the camera setting enums
public abstract class LensDistanceSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$commons$camera$ExposureLevel;
    public static final int[] $SwitchMap$com$ixrerex$commons$camera$WhiteBalance;
    public static final int[] $SwitchMap$com$ixrerex$commons$camera$LensDistance;

    static {
        // Sizing by values().length means any constant not listed below keeps 0, which lies
        // outside the 1-based case numbers.
        int[] exposureMap = new int[ExposureLevel.values().length];
        try {
            // If AUTO has ordinal 0, exposureMap[0] becomes 1; the case number does not depend on
            // the ordinal's value.
            exposureMap[ExposureLevel.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            exposureMap[ExposureLevel.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            exposureMap[ExposureLevel.UNDER_EXPOSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            exposureMap[ExposureLevel.OVER_EXPOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$commons$camera$ExposureLevel = exposureMap;
        // White balance cases run from 1 to 8 in the order listed here, which need not match the
        // enum's declaration order.
        int[] whiteBalanceMap = new int[WhiteBalance.values().length];
        try {
            whiteBalanceMap[WhiteBalance.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalanceMap[WhiteBalance.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalanceMap[WhiteBalance.RED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalanceMap[WhiteBalance.RED_GREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalanceMap[WhiteBalance.GREEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalanceMap[WhiteBalance.GREEN_BLUE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalanceMap[WhiteBalance.BLUE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalanceMap[WhiteBalance.BLUE_RED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$commons$camera$WhiteBalance = whiteBalanceMap;
        // Lens distance numbering follows this listing, with MEDIUM as 1, not necessarily the
        // enum's declaration order.
        int[] lensDistanceMap = new int[LensDistance.values().length];
        try {
            lensDistanceMap[LensDistance.MEDIUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lensDistanceMap[LensDistance.STRONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lensDistanceMap[LensDistance.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            lensDistanceMap[LensDistance.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$commons$camera$LensDistance = lensDistanceMap;
    }
}
