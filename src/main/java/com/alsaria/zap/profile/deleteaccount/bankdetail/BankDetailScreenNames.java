package com.alsaria.zap.profile.deleteaccount.bankdetail;

/**
 * Holds the class name key of the bound view model.
 */
public final class BankDetailScreenNames {
    /**
     * Same value as BankDetailClassNames. Keep both in step.
     */
    public static String className = "com.alsaria.zap.profile.deleteaccount.bankdetail.f";
}
