package com.alsaria.zap.profile;

/**
 * Holds the class name key of the bound view model.
 */
public final class ProfileScreenNames {
    /**
     * Same value as ProfileClassNames. Keep both in step.
     */
    public static String className = "com.alsaria.zap.profile.k";
}
