/*
 * Lookup table from each ScanMode ordinal to a switch case number, assigned in declaration order
 * here: DOCFINDER 1, PDF417 2, FACE_MANUAL 3, MANUAL 4, NFC 5, FACE_JALLELOR 6, IXREREX_LIVENESS
 * 7, IXREREX_PREMIUM 8, FILE 9, WEB 10. A constant absent at run time throws NoSuchFieldError,
 * which is caught, so its slot stays 0 and the rest of the table is still filled.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.core.data.ScanMode;

public abstract class ScanModeSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$core$data$ScanMode;

    static {
        // Sized from values() so every ordinal indexes within bounds, including constants that get
        // no case number.
        int[] map = new int[ScanMode.values().length];
        try {
            map[ScanMode.DOCFINDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.PDF417.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.FACE_MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.MANUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.NFC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.FACE_JALLELOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.IXREREX_LIVENESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.IXREREX_PREMIUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.FILE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScanMode.WEB.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$core$data$ScanMode = map;
    }
}
