/*
 * Forwards map clicks from the map abstraction to PlacesFragment by calling the static
 * handleMapClick with the fragment given at construction and the clicked LatLng.
 */
package com.alsaria.zap.search;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;
import org.norvevik.g.maps.model.LatLng;

public final class PlacesMapClickListener implements ExtensionMap.OnMapClickListener {
    /**
     * Fixed at construction; every click goes to this one fragment.
     */
    public final PlacesFragment placesFragment;

    /**
     * Each platform getter delegates to the interface default, so nothing here differs per map
     * platform.
     */
    @Override
    public GoogleMap.OnMapClickListener getGInstanceOnMapClickListener() {
        return ExtensionMap.OnMapClickListener.super.getGInstanceOnMapClickListener();
    }

    @Override
    public HuaweiMap.OnMapClickListener getHInstanceOnMapClickListener() {
        return ExtensionMap.OnMapClickListener.super.getHInstanceOnMapClickListener();
    }

    @Override
    public Object getZInstanceOnMapClickListener() {
        return ExtensionMap.OnMapClickListener.super.getZInstanceOnMapClickListener();
    }

    @Override
    public final void onMapClick(LatLng latlng) {
        PlacesFragment.handleMapClick(this.placesFragment, latlng);
    }

    public PlacesMapClickListener(PlacesFragment placesFragment) {
        super();
        this.placesFragment = placesFragment;
    }
}
