/*
 * Provides two fixed LivenessOrientationSettingsModel presets, a strict one and a relaxed one,
 * each built once when the class loads.
 */
package com.ixrerex.core.models;

public abstract class LivenessSettingsPresets {
    public static final LivenessSettingsModel.LivenessOrientationSettingsModel relaxedOrientationSettings;
    public static final LivenessSettingsModel.LivenessOrientationSettingsModel strictOrientationSettings;

    static {
        strictOrientationSettings = new LivenessSettingsModel.LivenessOrientationSettingsModel(0.7d, 0.5d, 0.9d);
        // Each relaxed value is below its strict counterpart in the same argument position: 0.55
        // against 0.7, 0.45 against 0.5, and 0.65 against 0.9.
        relaxedOrientationSettings = new LivenessSettingsModel.LivenessOrientationSettingsModel(0.55d, 0.45d, 0.65d);
    }
}
