/*
 * Maps SupplementalImageCategory ordinals to case numbers 1 to 4 for FLASH, TILTED,
 * CAMERACHALLENGE and UNSUPPORTED. The array is zero-filled and sized to the enum, so any further
 * category reads 0. Each write catches NoSuchFieldError, so a missing constant leaves 0 rather
 * than stopping the class from loading.
 */
package com.ixrerex.core.models;

public abstract class SupplementalImageSwitchMap {
    public static final int[] $SwitchMap$com$ixrerex$core$models$SupplementalImageCategory;

    static {
        int[] imageCategories = new int[SupplementalImageCategory.values().length];
        try {
            imageCategories[SupplementalImageCategory.FLASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imageCategories[SupplementalImageCategory.TILTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imageCategories[SupplementalImageCategory.CAMERACHALLENGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            imageCategories[SupplementalImageCategory.UNSUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixrerex$core$models$SupplementalImageCategory = imageCategories;
    }
}
