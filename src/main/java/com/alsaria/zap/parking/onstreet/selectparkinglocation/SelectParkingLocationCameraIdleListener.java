/*
 * Relays the map's camera-idle event to ParkingSelectLocationFragment by handing it the map this
 * listener was built with. The getters for the Google, Huawei and untyped listener forms keep the
 * ExtensionMap interface defaults.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;

public final class SelectParkingLocationCameraIdleListener
        implements ExtensionMap.OnCameraIdleListener {
    public final ParkingSelectLocationFragment fragment;
    public final ExtensionMap map;

    public SelectParkingLocationCameraIdleListener(
            ParkingSelectLocationFragment fragment,
            ExtensionMap map
    ) {
        this.fragment = fragment;
        this.map = map;
    }

    /**
     * Returns the interface's own default rather than a listener built by this class.
     */
    @Override
    public GoogleMap.OnCameraIdleListener getGInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.super.getGInstanceOnCameraIdleListener();
    }

    @Override
    public HuaweiMap.OnCameraIdleListener getHInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.super.getHInstanceOnCameraIdleListener();
    }

    @Override
    public Object getZInstanceOnCameraIdleListener() {
        return ExtensionMap.OnCameraIdleListener.super.getZInstanceOnCameraIdleListener();
    }

    @Override
    public final void onCameraIdle() {
        // The map passed here is the one captured at construction, not one taken from the event.
        this.fragment.reportMapCenter(this.map);
    }
}
