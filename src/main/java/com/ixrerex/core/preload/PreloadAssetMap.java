/*
 * Static table naming the assets to preload for each plugin: two asset names for DOCFINDER and one
 * for IXREREX_LIVENESS.
 */
package com.ixrerex.core.preload;

import java.util.HashMap;

import com.ixrerex.core.plugins.PluginDescriptor;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PreloadAssetMap {
    public static final HashMap assetsByPlugin = MapsKt.hashMapOf(new Pair(PluginDescriptor.DOCFINDER, new String[]{"docfinderModel", "classifierOnDeviceV2"}), new Pair(PluginDescriptor.IXREREX_LIVENESS, new String[]{"livenessAssets"}));
}
