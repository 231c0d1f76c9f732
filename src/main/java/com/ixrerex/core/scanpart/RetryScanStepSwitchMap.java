/*
 * Lookup table from IxrerexScanStep ordinals to switch case numbers: RETRY 1, IMAGE_TAKEN 2,
 * CAN_FINISH 3. Steps not listed, or constants missing at run time, keep 0.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.sdk.enums.IxrerexScanStep;

public abstract class RetryScanStepSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep;

    static {
        int[] map = new int[IxrerexScanStep.values().length];
        try {
            map[IxrerexScanStep.RETRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IxrerexScanStep.IMAGE_TAKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[IxrerexScanStep.CAN_FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep = map;
    }
}
