package com.alsaria.zap.inbox.details;

/**
 * Holds the view model class name as a string.
 */
public final class InboxDetailsClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.inbox.details.InboxDetailsViewModel";
}
