/*
 * Maps sub-type strings to enum constants: each constant stores its string, getValue returns it,
 * and fromValue scans every constant in declaration order for an exact, case-sensitive match.
 */
package com.alsaria.zap.ui.adapter;

public enum TransactionSubType {
    EMPTY(""),
    TOPUP_BANK_ACCOUNT("TOPUP_BANK_ACCOUNT"),
    TOPUP_CREDIT_CARD("TOPUP_CREDIT_CARD"),
    TOPUP_EXTERNAL("TOPUP_EXTERNAL"),
    REFUND_EXTERNAL("REFUND_EXTERNAL"),
    AUTO_TOPUP("AUTO_TOPUP"),
    REDEEM_LOYALTY_POINTS("REDEEM_LOYALTY_POINTS"),
    REWARDS("REWARDS"),
    TOPUP_REFUND_CREDIT_CARD("TOPUP_REFUND_CREDIT_CARD"),
    TOPUP_REFUND_BANK_ACCOUNT("TOPUP_REFUND_BANK_ACCOUNT"),
    TOPUP_DIGITAL_WALLET("TOPUP_DIGITAL_WALLET"),
    TOPUP_REFUND_DIGITAL_WALLET("TOPUP_REFUND_DIGITAL_WALLET"),
    TOPUP_CASH("TOPUP_CASH");

    private String value;

    TransactionSubType(String value) {
        this.value = value;
    }

    public static TransactionSubType fromValue(String subTypeValue){
        for (TransactionSubType t: TransactionSubType.values()){
            if (String.valueOf(t.value).equals(subTypeValue))
                return t;
        }
        // Null or unrecognised input falls through to EMPTY rather than null, so callers always
        // get a constant back.
        return EMPTY;
    }

    public String getValue(){
        return this.value;
    }
}
