/*
 * Lookup table from IxrerexScanStep ordinals to switch case numbers: IMAGE_TAKEN 1, NEXT_PART 2,
 * CAN_FINISH 3. Unlisted steps, or constants missing at run time, keep 0.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.sdk.enums.IxrerexScanStep;

public abstract class ScanStepSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep;

    static {
        int[] map = new int[IxrerexScanStep.values().length];
        try {
            map[IxrerexScanStep.IMAGE_TAKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IxrerexScanStep.NEXT_PART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[IxrerexScanStep.CAN_FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep = map;
    }
}
