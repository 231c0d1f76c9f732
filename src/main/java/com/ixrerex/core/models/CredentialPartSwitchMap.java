/*
 * Maps IxrerexCredentialPart ordinals to case numbers: FRONT to 1 and BACK to 2, with every other
 * part left at 0. A constant missing at run time raises NoSuchFieldError, which is caught so that
 * its slot stays 0.
 */
package com.ixrerex.core.models;

import com.ixrerex.sdk.enums.IxrerexCredentialPart;

public abstract class CredentialPartSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart;

    static {
        int[] credentialParts = new int[IxrerexCredentialPart.values().length];
        try {
            credentialParts[IxrerexCredentialPart.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            credentialParts[IxrerexCredentialPart.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$sdk$enums$IxrerexCredentialPart = credentialParts;
    }
}
