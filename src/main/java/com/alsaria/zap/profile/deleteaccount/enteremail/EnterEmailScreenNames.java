package com.alsaria.zap.profile.deleteaccount.enteremail;

/**
 * Holds the class name key of the bound view model.
 */
public final class EnterEmailScreenNames {
    /**
     * Must equal the bound view model's fully qualified class name. Keep it the same as
     * EnterEmailClassNames.
     */
    public static String className = "com.alsaria.zap.profile.deleteaccount.enteremail.g";
}
