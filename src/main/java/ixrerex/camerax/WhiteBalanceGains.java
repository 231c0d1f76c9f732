/*
 * Holds fixed white balance gain presets as float triples and reports which mode numbers are
 * supported, depending on the Android API level. The static initializer builds the presets once
 * and shares them as immutable Kotlin Triples.
 */
package ixrerex.camerax;

import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class WhiteBalanceGains {
    public static final kotlin.Triple<Float, Float, Float> neutralPreset;
    public static final kotlin.Triple<Float, Float, Float> lowLightPreset;
    public static final kotlin.Triple<Float, Float, Float> softPreset;
    public static final kotlin.Triple<Float, Float, Float> warmPreset;
    public static final kotlin.Triple<Float, Float, Float> coolPreset;
    public static final kotlin.Triple<Float, Float, Float> dimPreset;
    public static final kotlin.Triple<Float, Float, Float> flatPreset;

    public final static List<Integer> getSupportedModes() {
        // API level 24 and above report modes 1 and 3; older levels report only mode 1.
        if (Build.VERSION.SDK_INT >= 24) {
            return CollectionsKt.listOf(1, 3);
        } else {
            return CollectionsKt.listOf(1);
        }
    }

    static {
        // The neutral preset sets all three components to 1.0; the other presets mix values of
        // 0.1, 0.2, 2.0 and 4.0.
        kotlin.Triple tt = new kotlin.Triple(1.0F, 1.0F, 1.0F);
        neutralPreset = tt;
        tt = new kotlin.Triple(4.0F, 0.1F, 0.2F);
        lowLightPreset = tt;
        tt = new kotlin.Triple(4.0F, 2.0F, 0.2F);
        softPreset = tt;
        tt = new kotlin.Triple(0.2F, 4.0F, 0.2F);
        warmPreset = tt;
        tt = new kotlin.Triple(0.2F, 2.0F, 4.0F);
        coolPreset = tt;
        tt = new kotlin.Triple(0.2F, 0.1F, 4.0F);
        dimPreset = tt;
        tt = new kotlin.Triple(4.0F, 0.1F, 4.0F);
        flatPreset = tt;
    }
}
