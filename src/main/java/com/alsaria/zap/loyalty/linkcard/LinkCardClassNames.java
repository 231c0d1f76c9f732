package com.alsaria.zap.loyalty.linkcard;

/**
 * Holds the view model class name as a string.
 */
public final class LinkCardClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.linkcard.MesraLinkViewModel";
}
