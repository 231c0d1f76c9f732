package com.alsaria.zap.profile.deleteaccount.enteremail;

/**
 * Holds the class name key of the bound view model.
 */
public final class EnterEmailClassNames {
    /**
     * Same value as EnterEmailScreenNames. Renaming the view model class breaks both keys.
     */
    public static String className = "com.alsaria.zap.profile.deleteaccount.enteremail.g";
}
