/*
 * Forwards the map's camera-move-started event, with its reason code unchanged, to
 * ParkingSelectLocationFragment.handleCameraMoveStarted. The getters for the Google, Huawei and
 * untyped listener forms defer to the ExtensionMap.OnCameraMoveStartedListener defaults.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

import org.norvevik.g.maps.ExtensionMap;

public final class SelectParkingLocationCameraMoveListener
        implements ExtensionMap.OnCameraMoveStartedListener {
    public final ParkingSelectLocationFragment fragment;

    public SelectParkingLocationCameraMoveListener(ParkingSelectLocationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each of these getters keeps the interface default, so no platform listener is built in this
     * class.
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

    @Override
    public final void onCameraMoveStarted(int reason) {
        // This class does no filtering, so every reason value reaches the fragment as received.
        this.fragment.handleCameraMoveStarted(reason);
    }
}
