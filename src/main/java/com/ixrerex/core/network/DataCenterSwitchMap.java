/*
 * Lookup table from each IxrerexDataCenter constant's ordinal to a fixed case number (EU 1, US 2,
 * SG 3), so a switch can branch on an int; a constant missing at run time raises NoSuchFieldError,
 * is skipped, and its slot stays 0.
 */
package com.ixrerex.core.network;

import com.ixrerex.sdk.enums.IxrerexDataCenter;

public abstract class DataCenterSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexDataCenter;

    static {
        int[] map = new int[IxrerexDataCenter.values().length];
        try {
            map[IxrerexDataCenter.EU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IxrerexDataCenter.US.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[IxrerexDataCenter.SG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexDataCenter = map;
    }
}
