package com.alsaria.zap.inbox.details;

/**
 * Holds the same class name as InboxDetailsClassNames.
 */
public final class InboxDetailsClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.inbox.details.InboxDetailsViewModel";
}
