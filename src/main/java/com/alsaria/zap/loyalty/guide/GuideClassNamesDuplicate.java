package com.alsaria.zap.loyalty.guide;

/**
 * Holds the same class name as GuideClassNames.
 */
public final class GuideClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.guide.MesraGuideViewModel";
}
