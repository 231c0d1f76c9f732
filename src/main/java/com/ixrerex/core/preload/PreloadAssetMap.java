package com.ixrerex.core.preload;

import tuples.PairFactory;

import java.util.HashMap;

import com.ixrerex.core.plugins.PluginDescriptor;

import kotlin.collections.J_2;

public abstract class PreloadAssetMap {
    /**
     * Maps each plugin to the asset names preloaded for it; plugins not listed have no entry and
     * get null.
     */
    public static final HashMap assetsByPlugin = J_2.k(PairFactory.pair(PluginDescriptor.DOCFINDER, new String[]{"docfinderModel", "classifierOnDeviceV2"}), PairFactory.pair(PluginDescriptor.IXREREX_LIVENESS, new String[]{"livenessAssets"}));
}
