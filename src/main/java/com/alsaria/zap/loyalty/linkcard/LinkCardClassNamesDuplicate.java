package com.alsaria.zap.loyalty.linkcard;

/**
 * Holds the same class name as LinkCardClassNames.
 */
public final class LinkCardClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.linkcard.MesraLinkViewModel";
}
