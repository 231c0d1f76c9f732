/*
 * Builds three ordinal lookup tables, for ScanMode, IxrerexCredentialPart and IxrerexScanStep,
 * each giving the case number used to branch on that enum. Numbers start at 1 in the order the
 * constants are assigned, and any unassigned constant reads 0 because the arrays start zeroed.
 * Each write catches NoSuchFieldError, so a constant absent from its enum at run time only leaves
 * a 0 and class initialization still succeeds.
 */
package com.ixrerex.core.models;

import com.ixrerex.core.data.ScanMode;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.ixrerex.sdk.enums.IxrerexScanStep;

public abstract class ScanStepSwitchMaps {
    /**
     * Maps ScanMode ordinals to 1 through 4: IXREREX_PREMIUM, IXREREX_LIVENESS, FACE_MANUAL and
     * FACE_JALLELOR.
     */
    public static final int[] $SwitchMap$com$ixrerex$core$data$ScanMode;
    /**
     * CredentialPartSwitchMap numbers only FRONT and BACK, while this table also numbers MULTIPART
     * through DIGITAL as 3 to 7. The two tables agree on 1 and 2.
     */
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart;
    /**
     * Maps IxrerexScanStep ordinals to 1 through 15, from PREPARE at 1 to ADDON_SCAN_PART at 15.
     */
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep;

    static {
        // Sizing by values().length makes every ordinal a valid index, including constants that
        // are never assigned here.
        int[] scanModes = new int[ScanMode.values().length];
        try {
            scanModes[ScanMode.IXREREX_PREMIUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanModes[ScanMode.IXREREX_LIVENESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scanModes[ScanMode.FACE_MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scanModes[ScanMode.FACE_JALLELOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$core$data$ScanMode = scanModes;
        int[] credentialParts = new int[IxrerexCredentialPart.values().length];
        try {
            credentialParts[IxrerexCredentialPart.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            credentialParts[IxrerexCredentialPart.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            credentialParts[IxrerexCredentialPart.MULTIPART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            credentialParts[IxrerexCredentialPart.NFC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            credentialParts[IxrerexCredentialPart.FACE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            credentialParts[IxrerexCredentialPart.DOCUMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            credentialParts[IxrerexCredentialPart.DIGITAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart = credentialParts;
        // For example, if IMAGE_TAKEN has ordinal k, scanSteps[k] becomes 8, and a branch on
        // IMAGE_TAKEN reads that 8.
        int[] scanSteps = new int[IxrerexScanStep.values().length];
        try {
            scanSteps[IxrerexScanStep.PREPARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.ATTACH_ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.ATTACH_FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.DIGITAL_IDENTITY_VIEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.SCAN_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.THIRD_PARTY_VERIFICATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.IMAGE_TAKEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.NEXT_PART.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.PROCESSING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.CONFIRMATION_VIEW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.REJECT_VIEW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.RETRY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.CAN_FINISH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            scanSteps[IxrerexScanStep.ADDON_SCAN_PART.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexScanStep = scanSteps;
    }
}
