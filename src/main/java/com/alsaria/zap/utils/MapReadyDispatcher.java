package com.alsaria.zap.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.norvevik.g.maps.ExtensionMap;
import org.norvevik.g.maps.OnMapReadyCallback;

/**
 * Forwards the ready map to {@link MapHelpersKt#configureMap} together with the captured arguments.
 */
public final class MapReadyDispatcher implements OnMapReadyCallback {

    /**
     * Invoked by MapHelpersKt.configureMap with the ready map; held together with the other
     * arguments so they can be passed when the map arrives.
     */
    @NonNull
    public final Function1<ExtensionMap, Unit> callback;
    public final boolean enabled;
    @NonNull
    public final Context context;
    @Nullable
    public final Integer mapId;

    /**
     * Captures the arguments up front because the map becomes ready later, asynchronously; mapId
     * may be null.
     */
    public MapReadyDispatcher(@Nullable Integer mapId, @NonNull Context context, boolean enabled, @NonNull Function1<ExtensionMap, Unit> callback) {
        this.mapId = mapId;
        this.context = context;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Each platform getter wraps this same object, so whichever map provider is active reports
     * readiness back to onMapReady.
     */
    @Override
    public com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.super.getGInstanceOnMapReadyCallback();
    }

    @Override
    public com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.super.getHInstanceOnMapReadyCallback();
    }

    @Override
    public Object getZInstanceOnMapReadyCallback() {
        return OnMapReadyCallback.super.getZInstanceOnMapReadyCallback();
    }

    /**
     * Readiness is forwarded unchanged, together with the captured arguments, so the defaults are
     * applied in one place.
     */
    @Override
    public void onMapReady(@NonNull final ExtensionMap xMap) {
        MapHelpersKt.configureMap(xMap, mapId, context, enabled, callback);
    }
}
