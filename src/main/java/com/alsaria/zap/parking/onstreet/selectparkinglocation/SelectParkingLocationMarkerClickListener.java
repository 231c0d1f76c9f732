/*
 * Routes marker clicks from the map to ParkingSelectLocationFragment.handleMarkerClick and holds
 * only the fragment reference. Like the camera listeners in this package, it keeps the
 * ExtensionMap.OnMarkerClickListener defaults for the Google, Huawei and untyped listener getters.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;
import org.norvevik.g.maps.model.Marker;

public final class SelectParkingLocationMarkerClickListener implements ExtensionMap.OnMarkerClickListener {
    public final ParkingSelectLocationFragment fragment;

    public SelectParkingLocationMarkerClickListener(ParkingSelectLocationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Defers to the interface default, so creating the platform listener is left to ExtensionMap.
     */
    @Override
    public GoogleMap.OnMarkerClickListener getGInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.super.getGInstanceOnMarkerClickListener();
    }

    @Override
    public HuaweiMap.OnMarkerClickListener getHInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.super.getHInstanceOnMarkerClickListener();
    }

    /**
     * The untyped form is returned as Object, exactly as the interface default gives it.
     */
    @Override
    public Object getZInstanceOnMarkerClickListener() {
        return ExtensionMap.OnMarkerClickListener.super.getZInstanceOnMarkerClickListener();
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // The click is handled by the fragment's marker handler, and its boolean result is returned
        // to the map as is.
        return fragment.handleMarkerClick(marker);
    }
}
