/*
 * Forwards camera-move-start events from the map abstraction to PlacesFragment, passing the
 * fragment given at construction and the event's int to the static handleFocusChange.
 */
package com.alsaria.zap.search;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;

public final class PlacesCameraMoveListener implements ExtensionMap.OnCameraMoveStartedListener {
    /**
     * Fixed at construction; every event is routed to this one fragment.
     */
    public final PlacesFragment placesFragment;

    /**
     * The three platform-specific getters only delegate to the interface defaults, so this class
     * adds no per-platform behaviour of its own.
     */
    @Override
    public GoogleMap.OnCameraMoveStartedListener getGInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.super.getGInstanceOnCameraMoveStartedListener();
    }

    @Override
    public HuaweiMap.OnCameraMoveStartedListener getHInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.super.getHInstanceOnCameraMoveStartedListener();
    }

    @Override
    public Object getZInstanceOnCameraMoveStartedListener() {
        return ExtensionMap.OnCameraMoveStartedListener.super.getZInstanceOnCameraMoveStartedListener();
    }

    /**
     * The int is passed through unchanged; its meaning is left to handleFocusChange.
     */
    @Override
    public final void onCameraMoveStarted(int i) {
        PlacesFragment.handleFocusChange(this.placesFragment, i);
    }

    public PlacesCameraMoveListener(PlacesFragment placesFragment) {
        super();
        this.placesFragment = placesFragment;
    }
}
