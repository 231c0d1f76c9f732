package com.alsaria.zap.profile.deleteaccount;

/**
 * Holds the class name key of the bound view model.
 */
public final class DeleteAccountScreenNames {
    /**
     * Same value as DeleteAccountClassNames. Keep both strings identical.
     */
    public static String className = "com.alsaria.zap.profile.deleteaccount.k";
}
