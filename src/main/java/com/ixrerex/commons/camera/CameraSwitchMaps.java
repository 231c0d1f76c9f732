/*
 * Builds lookup tables that map the ordinal of each ExposureLevel and WhiteBalance constant to a
 * case number starting at 1, used to branch on those enums. Each array is sized to its enum's
 * values().length and starts zeroed, so a constant that is not listed reads 0. Each assignment
 * sits in its own try that swallows NoSuchFieldError, so a constant absent from the enum at run
 * time leaves its slot at 0 instead of failing class initialization.
 */
package com.ixrerex.commons.camera;

public abstract class CameraSwitchMaps {
    /**
     * Indexed by ExposureLevel.ordinal(): AUTO reads 1, DEFAULT 2, UNDER_EXPOSED 3 and
     * OVER_EXPOSED 4, and any other constant reads 0.
     */
    public static final int[] $SwitchMap$com$ixrerex$commons$camera$ExposureLevel;
    /**
     * Indexed by WhiteBalance.ordinal(): values run from 1 to 8 in the order assigned below, from
     * AUTO to BLUE_RED, and any other constant reads 0.
     */
    public static final int[] $SwitchMap$com$ixrerex$commons$camera$WhiteBalance;

    static {
        int[] exposureLevels = new int[ExposureLevel.values().length];
        try {
            exposureLevels[ExposureLevel.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            exposureLevels[ExposureLevel.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            exposureLevels[ExposureLevel.UNDER_EXPOSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            exposureLevels[ExposureLevel.OVER_EXPOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$commons$camera$ExposureLevel = exposureLevels;
        int[] whiteBalances = new int[WhiteBalance.values().length];
        try {
            whiteBalances[WhiteBalance.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalances[WhiteBalance.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalances[WhiteBalance.RED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalances[WhiteBalance.RED_GREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalances[WhiteBalance.GREEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalances[WhiteBalance.GREEN_BLUE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalances[WhiteBalance.BLUE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            whiteBalances[WhiteBalance.BLUE_RED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$commons$camera$WhiteBalance = whiteBalances;
    }
}
