package com.alsaria.zap.loyalty.guide;

/**
 * Holds the view model class name as a string.
 */
public final class GuideClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.guide.MesraGuideViewModel";
}
